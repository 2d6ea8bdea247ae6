/*
 * Routes view clicks from many screens to screen-specific actions through one listener class. Each
 * constructor pairs one target type with a fixed actionId. onClick switches on that id, casts
 * target back to the type the constructor took, and calls into that object's view model,
 * presenter, fragment manager or view. Both fields are final and set once, so a given instance
 * always runs the same action. Ids without a case label fall into the default branch, and only the
 * AssignedOrdersFragment constructor sets such an id (29).
 */
package map.widget;

import android.app.Activity;
import android.content.Intent;
import android.os.Process;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.List;

import analytics.event.AnalyticsScreenOpenEvent;
import app.analytics3.AnalyticsEvent2;
import app.chat.callbacks.MapPresenter;
import app.citylist.CityListFragment;
import app.citylist.CityListViewModel;
import app.citylist.RegistrationCityListFragment;
import app.codeinput.ReferralCodeFragment;
import app.list.AssignedOrdersFragment;
import app.list.OrdersPresenter;
import app.logout.ui.LogoutDialogFragment;
import app.map.navigation.NavigationControlsFragment;
import app.model3.OptionBase;
import app.model3.OptionsHolder;
import app.model3.StatusOption;
import app.model3.TypeOption;
import app.model4.RegionDetails;
import app.payment.dialog.PaymentFailedFragment;
import app.payment.dialog.PaymentFailedListener;
import app.ride.ui.Refreshable;
import app.settings.ui.FontSizeHolder;
import app.settings.ui.VolumeSettingHolder;
import app.settings4.SettingsViewModel;
import app.speech.VoicePlayFragment;
import app.tariff2.TariffsFragment;
import app.ui.FocusUtils;
import app.ui.KeyboardUtils;
import address.edit.EditAddressBottomSheet;
import address.edit.InputAddressFragment;
import chat2.ChatFragment;
import chat2.RiderChatViewModel;
import kotlin.collections.CollectionsKt;
import viewmodel.ChatBannerViewModel;
import model.AddressFormState;
import app.confirmcity.ConfirmCityFragment;
import app.confirmcity.ConfirmCityLegacyFragment;
import registration.address.AddressViewModel;
import floatingbutton.disable.DisableForeverDialogEvent;
import floatingbutton.disable.FloatingButtonAction;
import order.action.OrderAction;
import order.navigator.ui.OrderNavigatorCallbacks;
import partners.ui.ConfirmSelectedPartnerFragment;
import partners2.PartnersCallback;
import partners2.PartnersStep;
import partners2.PartnersViewModel;
import partners2.ViewEvent;
import photocheck.ui.PhotoCheckFragment;
import fentenor.NeedFenteNorFragment;
import photocheck.view.PhotoCheckCloseType;
import registration.chat.TorsaNoFragment2;
import registration.countries.CountriesDialog;
import registration.countries.CountriesSheet;
import registration.extras.RegistrationAction2;
import registration.extras.RegistrationActionModel;
import registration.extras.RegistrationDocument;
import restartoffer.RestartOfferDialog;
import settings.ui.SettingsFragment;
import tariffs.host.TariffsHostFragment;
import ui.sheet.BottomSheetEvent;
import ru.zennomex.driver.R;
import ru.zennomex.driver.core.ui.view.SliderView;
import ru.zennomex.driver.feature.photomoderationv2.impl.model.domain.PhotoCheckGroupType;
import ru.zennomex.driver.feature.stories.presentation.ui.StoriesView;
import ru.zennomex.driver.map.MapFragment;
import ru.zennomex.driver.screen.chat.dispatcher.ChatWithDispatcherActivity;
import ru.zennomex.driver.wilhelm.design.system.component.FieldEditText;
import ru.zennomex.driver.wilhelm.design.system.utils.WilhelmBottomSheetBehavior;

/**
 * Click listener shared by several screens; {@link #actionId} selects which action runs on {@link #target}.
 */
public final class ClickDispatcher2 implements View.OnClickListener {

    /**
     * Selects the branch in onClick. It is fixed by whichever constructor built this instance.
     */
    public final int actionId;
    /**
     * The object the chosen branch acts on. Its runtime type must match the cast in that branch,
     * and each constructor ensures this by accepting exactly that type.
     */
    public final Object target;


    /**
     * The clicked view is ignored except in the stories branch, which forwards it. Every branch
     * returns after its action, so exactly one action runs per click.
     */
    @Override
    public final void onClick(View view) {
        switch (actionId) {
            case 0: {
                // Hide-forever action: it logs the choice as a DisableForeverDialogEvent, adds the
                // dialog callbacks' dependencies to the presenter's disposables, then closes the
                // router. getPresenter() must return a FloatingButtonPresenter, or the cast throws
                // ClassCastException.
                OverlayWidgetManager provider = (OverlayWidgetManager) target;
                FloatingButtonPresenter presenter = (FloatingButtonPresenter) provider.getPresenter();
                presenter.logger.dispatchEvent(new DisableForeverDialogEvent(FloatingButtonAction.HideForever));
                presenter.getDisposables().add(presenter.dialogCallbacks.getDependencies());
                presenter.getRouter().close();
                return;
            }
            case 1: {
                ConfirmSelectedPartnerFragment owner = (ConfirmSelectedPartnerFragment) target;
                PartnersViewModel viewModel = owner.getViewModel();
                // The next-step event is posted first. It does not depend on whether the partner
                // request below is sent or succeeds.
                viewModel.getEventLive().setValue(ViewEvent.OpenNextStep.INSTANCE);

                // Both codes come from the currently selected partner and car. A missing selection
                // yields a null code rather than an exception.
                OptionBase statusOption = (StatusOption) viewModel.getSelectedPartnerLive().getValue();
                Integer statusCode = statusOption == null ? null : statusOption.getCode();
                OptionBase typeOption = (TypeOption) viewModel.getSelectedCarLive().getValue();
                Integer typeCode = typeOption == null ? null : typeOption.getCode();

                // Fall back to the first available car type when none is selected.
                if (typeCode == null) {
                    // Any of these levels can cut the fallback short: no selection holder, a null
                    // secondaryItems list, or an empty list each leave typeCode null. Example:
                    // with no car chosen and secondaryItems holding types with codes 5 then 7,
                    // typeCode becomes 5.
                    OptionsHolder holder = viewModel.getSelection();
                    if (holder != null) {
                        List<TypeOption> items = holder.secondaryItems;
                        if (items != null) {
                            OptionBase firstOption = (TypeOption) CollectionsKt.firstOrNull(items);
                            if (firstOption != null) {
                                typeCode = firstOption.getCode();
                            }
                        }
                    }
                }

                // The request runs only when both codes are known; otherwise the click only fires
                // the next-step event. Work is subscribed on the io scheduler and observed on ui.
                // PartnersCallback 0 runs on subscribe, PartnersStep 2 runs in doFinally after
                // success or error, and PartnersCallback 1 and PartnersStep 3 are the success and
                // error handlers. The resulting Disposable is handed to the view model's
                // addDisposable.
                if (statusCode != null && typeCode != null) {
                    viewModel.addDisposable(
                            viewModel.partnersInteractor
                                    .selectPartner(statusCode, typeCode)
                                    .subscribeOn(viewModel.schedulerProvider.io())
                                    .observeOn(viewModel.schedulerProvider.ui())
                                    .doOnSubscribe(new PartnersCallback(viewModel, 0))
                                    .doFinally(new PartnersStep(viewModel, 2))
                                    .subscribe(new PartnersCallback(viewModel, 1),
                                            new PartnersStep(viewModel, 3))
                    );
                }
                return;
            }
            case 2: {
                PhotoCheckFragment owner = (PhotoCheckFragment) target;
                // Asks the screen's view model to load the PHOTO_CONTROL group; nothing else
                // happens on this click.
                owner.getViewModel().loadGroupControl(PhotoCheckGroupType.PHOTO_CONTROL);
                return;
            }
            case 3: {
                NeedFenteNorFragment owner = (NeedFenteNorFragment) target;
                // The close is logged with the fragment's timeArg and the BUTTON_CLOSE type before
                // the sheet closes, so the event is sent even though the screen is going away.
                owner.getAnalytics().dispatchEvent(
                        new AnalyticsEvent2(owner.timeArg, PhotoCheckCloseType.BUTTON_CLOSE));
                owner.closeBottomSheet();
                return;
            }
            case 4: {
                CityListFragment owner = (CityListFragment) target;
                CityListViewModel cityListViewModel = owner.cityListViewModel;
                // Sends the Load action to the city list view model. Case 5 does the same for the
                // registration variant of the screen.
                cityListViewModel.handleAction(CityListViewModel.CityListAction.Load.INSTANCE);
                return;
            }
            case 5: {
                RegistrationCityListFragment owner = (RegistrationCityListFragment) target;
                CityListViewModel viewModel = owner.cityListViewModel;
                viewModel.handleAction(CityListViewModel.CityListAction.Load.INSTANCE);
                return;
            }
            case 6: {
                ConfirmCityLegacyFragment owner = (ConfirmCityLegacyFragment) target;
                // Builds a Confirm action from four inputs: confirmAction's type and stub message,
                // the chosen city's id, the needConfirm flag and the comment. confirmAction and
                // city are dereferenced without null checks, so both must be set before this click
                // or a NullPointerException is thrown.
                AddressViewModel value = (AddressViewModel) owner.addressViewModelLazy.getValue();
                RegistrationActionModel actionModel = owner.confirmAction;
                RegionDetails city;
                RegistrationAction2 type = actionModel.getType();
                List<RegistrationDocument> stubMessage = actionModel.getStubMessage();
                city = owner.city;
                String id = city.id;
                boolean needConfirm = owner.needConfirm;
                String comment = owner.comment;
                value.handleAction(new AddressViewModel.Action.Confirm(type, stubMessage, id, needConfirm, comment));

                return;
            }
            case 7: {
                // Same Confirm flow as the legacy case above, kept as a separate branch because
                // the target is a different class with its own fields.
                ConfirmCityFragment owner = (ConfirmCityFragment) target;
                AddressViewModel value = (AddressViewModel) owner.addressViewModelLazy.getValue();
                RegistrationActionModel model = owner.confirmAction;
                RegistrationAction2 type = model.getType();
                List<RegistrationDocument> docs = model.getStubMessage();
                RegionDetails regionDetails = owner.city;
                String id = regionDetails.id;
                boolean needConfirm = owner.needConfirm;
                String comment = owner.comment;
                value.handleAction(new AddressViewModel.Action.Confirm(type, docs, id, needConfirm, comment));
                return;
            }
            case 8: {
                CountriesDialog owner = (CountriesDialog) target;
                // Triggers a country list load through the dialog's view model. Case 9 does the
                // same for the sheet variant.
                owner.getViewModel().loadCountries();
                return;
            }
            case 9: {
                CountriesSheet dialog = (CountriesSheet) target;
                dialog.getViewModel().loadCountries();
                return;
            }
            case 10: {
                EditAddressBottomSheet dialog = (EditAddressBottomSheet) target;
                ChatBannerViewModel viewModel = dialog.getViewModel();
                // Copies the current address state and replaces only its first field with the text
                // typed into addressField. Street, home, corp, flat, the save-enabled flag and the
                // progress flag keep their current values.
                FieldEditText editText = dialog.addressField;
                String text = editText.getText();
                AddressFormState current = viewModel.getAddressState();
                AddressFormState state = current.copy(text, current.getStreet(), current.getHome(),
                        current.getCorp(), current.getFlat(), current.getSaveEnabled(), current.getProgressVisible());
                // The state field is updated before the LiveData, so code that reads
                // viewModel.addressState after an observer fires sees the same value.
                viewModel.setAddressState(state);
                viewModel.getState().setValue(state);
                // The sheet closes only after both state writes have been made.
                dialog.closeBottomSheet();
                return;
            }
            case 11: {
                InputAddressFragment owner = (InputAddressFragment) target;
                owner.openEditAddressSheet();
                return;
            }
            case 12: {
                ReferralCodeFragment owner = (ReferralCodeFragment) target;
                EditText editText = owner.codeEditText;
                FocusUtils.requestFocus(editText, false);
                return;
            }
            case 14: {
                TorsaNoFragment2 owner = (TorsaNoFragment2) target;
                // Only a collapsed sheet is expanded. In any other state the click changes
                // nothing, so this is not a toggle.
                if (owner.getBehavior().getState() == WilhelmBottomSheetBehavior.State.COLLAPSED) {
                    owner.getBehavior().setState(WilhelmBottomSheetBehavior.State.EXPANDED);
                }
                return;
            }
            case 15: {
                Fragment f = (RestartOfferDialog) target;
                // getActivity() returns null when the dialog is not attached. In that case no
                // relaunch is attempted, but the process is still killed below.
                Activity activity = f.getActivity();
                // Relaunch the app from its launcher intent, then kill the current process.
                if (activity != null) {
                    Intent intent = activity.getBaseContext().getPackageManager().
                            getLaunchIntentForPackage(activity.getBaseContext().getPackageName());
                    if (intent != null) {
                        // NEW_TASK with CLEAR_TASK starts the launcher activity in a fresh task
                        // and clears the activities of the existing task.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        f.startActivity(intent);
                    }
                }
                // This runs even when the activity or launch intent was missing, so this click
                // always ends the current process.
                Process.killProcess(Process.myPid());
                return;
            }
            case 16: {
                FontSizeHolder fontSizeHolder = (FontSizeHolder) target;
                // Setting null works as a bare signal to observers of themeClicks; the value
                // itself carries no data.
                fontSizeHolder.viewModel.themeClicks.setValue(null);
                return;
            }
            case 17: {
                SettingsViewModel viewModel = (SettingsViewModel) target;
                // Records an analytics screen and a support-log entry, then signals
                // floatingButtonState with null. The two records do not change what is signalled.
                viewModel.getAnalytics().trackScreen("Main Menu - Settings - Click Change Profile");
                viewModel.getSupportLog().logEvent(R.string.log_click_on_switch_driver, null, null);
                viewModel.getFloatingButtonState().setValue(null);
                return;
            }
            case 18: {
                VolumeSettingHolder volumeSettingHolder = (VolumeSettingHolder) target;
                SliderView sliderView = volumeSettingHolder.sliderView;
                // Toggle mute: restore the remembered level, or remember it and drop to zero.
                if (sliderView.getProgress() == 0) {
                    SliderView sliderView2 = volumeSettingHolder.sliderView;
                    sliderView2.setProgress(volumeSettingHolder.lastProgress, true);
                } else {
                    SliderView sliderView3 = volumeSettingHolder.sliderView;
                    // Example: at level 60, the click stores 60 in lastProgress and sets the
                    // slider to 0. The next click sees 0 and restores 60.
                    volumeSettingHolder.lastProgress = sliderView3.getProgress();
                    SliderView sliderView4 = volumeSettingHolder.sliderView;
                    sliderView4.setProgress(0, true);
                }
                // Runs after either branch, so the new level is committed whether the click muted
                // or unmuted.
                volumeSettingHolder.commitVolume();
                return;
            }
            case 19: {
                StoriesView storiesView = (StoriesView) target;
                // Passes the clicked view through; this is the only branch that uses it.
                storiesView.onPreviousButtonClick(view);
                return;
            }
            case 20: {
                Fragment tariffsFragment = (TariffsFragment) target;
                Fragment fragment = tariffsFragment.getParentFragment();
                TariffsHostFragment tariffsHostFragment = (TariffsHostFragment) fragment;
                // A null parent is only logged and nothing else happens. Otherwise the host
                // fragment's bottom sheet is closed.
                if (tariffsHostFragment == null) {
                    t11.a_2.a.d("parentFragment is not an instance of TariffsHostFragment",
                            new Object[0]);
                } else {
                    tariffsHostFragment.closeBottomSheet();
                }
                return;
            }
            case 21: {
                MapFragment mapFragment = (MapFragment) target;
                ((MapPresenter) mapFragment.getViewModel()).zoomOut();
                return;
            }
            case 22: {
                NavigationControlsFragment owner = (NavigationControlsFragment) target;
                // Records the back click in analytics and the support log, then reports a Hidden
                // bottom-sheet event to the feature mediator.
                owner.trackEvent("Back Click");
                owner.getSupportLog().logEvent(R.string.log_map_controls_back_click, null, null);
                owner.getFeatureMediator().onResult(BottomSheetEvent.Hidden.INSTANCE);
                return;
            }
            case 23: {
                View view2 = (View) target;
                // 0 is View.VISIBLE, so the click makes the target view visible. The constructor
                // that selects this branch takes the view as debugSettingsLayout.
                view2.setVisibility(0);
                return;
            }
            case 24: {
                ChatFragment chatFragment = (ChatFragment) target;
                RiderChatViewModel riderChatViewModel = chatFragment.viewModel;
                // Retry after an error: clears the image error, re-enables text sending, then
                // reloads messages. Both flags are reset before the reload starts.
                t11.a_2.a.a("On retry after error called");
                riderChatViewModel.imageError.setValue(null);
                riderChatViewModel.canSendText.setValue(true);
                riderChatViewModel.loadMessages();
                return;
            }
            case 25: {
                ChatWithDispatcherActivity templateActivity = (ChatWithDispatcherActivity) target;
                // The keyboard is hidden before the back press, so it is dismissed before the
                // activity handles back navigation.
                KeyboardUtils.hideKeyboardWhenFocused(templateActivity);
                templateActivity.onBackPressed();
                return;
            }
            case 26: {
                LogoutDialogFragment dialog = (LogoutDialogFragment) target;
                FragmentManager fragmentManager = dialog.requireActivity().getSupportFragmentManager();
                // Looks up the sliding panel in the activity's fragment manager by a fixed tag. If
                // the panel is absent, both panelFragmentManager and settingsFragment stay null
                // and the parent fragment is tried instead.
                Fragment slidingPanelFragment = fragmentManager.findFragmentByTag("6e98709f-9085-4add-8342-740764fb0168");

                FragmentManager panelFragmentManager = slidingPanelFragment != null ? slidingPanelFragment.getChildFragmentManager() : null;
                Fragment settingsFragment = null;
                if (panelFragmentManager != null) {
                    settingsFragment = panelFragmentManager.findFragmentByTag(SettingsFragment.TAG);
                }
                // Prefer the settings screen inside the sliding panel, else the parent fragment.
                Refreshable refreshable = null;
                if (settingsFragment instanceof Refreshable) {
                    refreshable = (Refreshable) settingsFragment;
                } else {
                    Fragment parentFragment = dialog.getParentFragment();
                    if (parentFragment instanceof Refreshable) {
                        Refreshable parentRefreshable = (Refreshable) parentFragment;
                        refreshable = parentRefreshable;
                    }
                }

                // If neither candidate implements Refreshable, nothing is refreshed, but the
                // dialog still closes.
                if (refreshable != null) {
                    refreshable.onRefresh();
                }
                dialog.closeBottomSheet();
                return;
            }
            case 27: {
                PaymentFailedFragment owner = (PaymentFailedFragment) target;

                // Logs the get-cash choice to analytics and the support log. A parent that
                // implements PaymentFailedListener is then told to dismiss, and the caller is
                // notified in every case.
                owner.getAnalytics().dispatchEvent(new AnalyticsScreenOpenEvent(OrderAction.GET_CASH));
                owner.getSupportLog().logEvent(R.string.log_get_in_cash_click, null, null);
                Fragment parentFragment = owner.getParentFragment();
                PaymentFailedListener listener = parentFragment instanceof PaymentFailedListener
                        ? (PaymentFailedListener) parentFragment
                        : null;
                if (listener != null) {
                    listener.onDismiss2();
                }
                owner.notifyCallerFinished();
                return;
            }
            case 28: {
                VoicePlayFragment owner = (VoicePlayFragment) target;

                Fragment fragment = owner.getParentFragment();
                // Only a parent implementing OrderNavigatorCallbacks is told to leave the screen.
                // The fragment dismisses itself either way.
                OrderNavigatorCallbacks callbacks = fragment instanceof OrderNavigatorCallbacks
                        ? (OrderNavigatorCallbacks) fragment
                        : null;
                if (callbacks != null) {
                    callbacks.leaveScreen();
                }
                owner.dismiss();
                return;
            }
            default: {
                // Reached only through id 29, which the AssignedOrdersFragment constructor sets.
                // The fragment's presenter must be an OrdersPresenter, and it is asked to reload
                // the orders.
                OrdersPresenter ordersPresenter = (OrdersPresenter) ((AssignedOrdersFragment) target).presenter;
                ordersPresenter.loadOrders();
                return;
            }
        }
    }

    /**
     * Each constructor fixes the actionId for its target type, and that id must match the case
     * label whose cast expects the same type. A mismatch would throw ClassCastException on the
     * first click.
     */
    public ClickDispatcher2(View debugSettingsLayout) {
        this.actionId = 23;
        this.target = debugSettingsLayout;
    }

    public ClickDispatcher2(PaymentFailedFragment fragment) {
        this.actionId = 27;
        this.target = fragment;
    }

    public ClickDispatcher2(VoicePlayFragment fragment) {
        this.actionId = 28;
        this.target = fragment;
    }

    public ClickDispatcher2(ReferralCodeFragment fragment) {
        this.actionId = 12;
        this.target = fragment;
    }

    public ClickDispatcher2(OverlayWidgetManager provider) {
        this.actionId = 0;
        this.target = provider;
    }

    /**
     * Uses 29, which has no case label, so instances built here always run the default branch.
     */
    public ClickDispatcher2(AssignedOrdersFragment fragment) {
        this.actionId = 29;
        this.target = fragment;
    }

    public ClickDispatcher2(ConfirmCityLegacyFragment fragment) {
        this.actionId = 6;
        this.target = fragment;
    }

    public ClickDispatcher2(ConfirmCityFragment fragment) {
        this.actionId = 7;
        this.target = fragment;
    }

    public ClickDispatcher2(RestartOfferDialog dialog) {
        this.actionId = 15;
        this.target = dialog;
    }

    public ClickDispatcher2(SettingsViewModel viewModel) {
        this.actionId = 17;
        this.target = viewModel;
    }

    public ClickDispatcher2(TariffsFragment fragment) {
        this.actionId = 20;
        this.target = fragment;
    }

    public ClickDispatcher2(CountriesDialog dialog) {
        this.actionId = 8;
        this.target = dialog;
    }

    public ClickDispatcher2(CountriesSheet sheet) {
        this.actionId = 9;
        this.target = sheet;
    }

    public ClickDispatcher2(StoriesView storiesView) {
        this.actionId = 19;
        this.target = storiesView;
    }

    public ClickDispatcher2(MapFragment fragment) {
        this.actionId = 21;
        this.target = fragment;
    }

    public ClickDispatcher2(ChatWithDispatcherActivity activity) {
        this.actionId = 25;
        this.target = activity;
    }

    public ClickDispatcher2(PhotoCheckFragment fragment) {
        this.actionId = 2;
        this.target = fragment;
    }

    public ClickDispatcher2(NavigationControlsFragment fragment) {
        this.actionId = 22;
        this.target = fragment;
    }

    public ClickDispatcher2(FontSizeHolder holder) {
        this.actionId = 16;
        this.target = holder;
    }

    public ClickDispatcher2(VolumeSettingHolder holder) {
        this.actionId = 18;
        this.target = holder;
    }

    public ClickDispatcher2(NeedFenteNorFragment fragment) {
        this.actionId = 3;
        this.target = fragment;
    }

    public ClickDispatcher2(LogoutDialogFragment dialog) {
        this.actionId = 26;
        this.target = dialog;
    }

    public ClickDispatcher2(ConfirmSelectedPartnerFragment fragment) {
        this.actionId = 1;
        this.target = fragment;
    }

    public ClickDispatcher2(EditAddressBottomSheet sheet) {
        this.actionId = 10;
        this.target = sheet;
    }

    public ClickDispatcher2(InputAddressFragment fragment) {
        this.actionId = 11;
        this.target = fragment;
    }

    public ClickDispatcher2(CityListFragment fragment) {
        this.actionId = 4;
        this.target = fragment;
    }

    public ClickDispatcher2(RegistrationCityListFragment fragment) {
        this.actionId = 5;
        this.target = fragment;
    }

    public ClickDispatcher2(TorsaNoFragment2 fragment) {
        this.actionId = 14;
        this.target = fragment;
    }

    public ClickDispatcher2(ChatFragment fragment) {
        this.actionId = 24;
        this.target = fragment;
    }

}
