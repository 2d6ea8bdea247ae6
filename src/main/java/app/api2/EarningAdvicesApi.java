package app.api2;

/**
 * The V2 earning advices API (its answer is ru.zennomex.api.v2.model.EarningAdvicesResponse).
 * di23.ApiServiceFactory2 creates it; nothing in the app calls it yet, so it declares no calls.
 */
public interface EarningAdvicesApi {
}
