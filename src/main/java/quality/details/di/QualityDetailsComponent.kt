package quality.details.di

import quality.details.QualityDetailsFragment

/** The quality details screen's graph: fills QualityDetailsFragment's injected fields. */
interface QualityDetailsComponent {

    fun inject(fragment: QualityDetailsFragment)
}
