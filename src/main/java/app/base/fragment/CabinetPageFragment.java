package app.base.fragment;

import app.location6.TabType;

/**
 * Страница, которая получает события выбора вкладки кабинета и ухода с нее
 */
public abstract class CabinetPageFragment extends BasePageFragment {

    public CabinetPageFragment() {
    }

    @Override
    public void onPageSelected(TabType page) {
        super.onPageSelected(page);

        // Tab switches reach the subclass only while the fragment is visible. onStart and onStop
        // cover the times it becomes visible or hidden.
        if (isVisible()) {
            if (page == TabType.DRIVER_CABINET) {
                // кабинет выбрали, сообщаем фрагменту
                onCabinetSelected();
            } else {
                // Any other tab, including a null page, counts as leaving the cabinet, even if the
                // cabinet was not selected before.
                onCabinetUnselected();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with onStop, so each start and stop while the cabinet tab is chosen gives exactly
        // one selected or unselected call.
        if (isCabinetSelected()) {
            onCabinetSelected();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (isCabinetSelected()) {
            onCabinetUnselected();
        }
    }

    /**
     * Кабинет перестал быть выбранным
     * (переход на другую вкладку или остановка фрагмента)
     */
    public abstract void onCabinetUnselected();

    /**
     * Кабинет выбрали
     * (переход на вкладку кабинета или старт фрагмента)
     */
    public abstract void onCabinetSelected();

    public boolean isCabinetSelected() {
        return getSelectedPage() == TabType.DRIVER_CABINET;
    }
}
