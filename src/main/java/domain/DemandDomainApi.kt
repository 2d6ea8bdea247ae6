package domain

/** The demand zones' interface (demand.DemandDomainApi) under the name CombinedDemandRepository implements. */
typealias DemandDomainApi = demand.DemandDomainApi
