/*
 * Renders the photo-check screen from observed values. One kind shows a toast for an Integer
 * string resource id. The other redraws the screen from a PhotoChecksState: Idle shows only
 * progress, InitialLoadingError and Loading show only the status block with a message and picture,
 * and Success fills up to three sections (urgent check, FenteNor and brand control), each from the
 * first check of the matching group type. Each section goes through the same steps: visibility,
 * subtitle, adapter items, a reset status or badge image, then a branch on whether the check is
 * editable, on review or has a result. Every fragment view is null-checked before use, so a
 * missing view is simply left untouched.
 */
package photocheck.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import java.util.Iterator;

import kotlin.text.StringsKt;
import ru.zennomex.driver.R;
import ru.zennomex.driver.feature.photomoderationv2.impl.model.domain.PhotoCheckGroupType;
import ru.zennomex.driver.feature.photomoderationv2.impl.model.presentation.EditPhotoCheck;
import ru.zennomex.driver.feature.photomoderationv2.impl.model.presentation.OnReviewPhotoCheck;
import ru.zennomex.driver.feature.photomoderationv2.impl.model.presentation.PhotoCheckState;
import ru.zennomex.driver.feature.photomoderationv2.impl.model.presentation.ResultPhotoCheck;
import app.window.Toast2;
import text2.StyledTextView;

public final class FenteNorStateObserver implements Observer {

    // 0 shows a toast for a string resource, any other value renders the screen state
    public final int kind;

    /**
     * The fragment whose views, adapters and view model every branch reads and writes directly.
     */
    public final PhotoCheckFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        switch (kind) {
            case 0:
                Fragment fragment = this.fragment;
                // The cast assumes the observed value is an Integer resource id, and any other
                // type fails with ClassCastException.
                Integer num = (Integer)obj;
                int i = PhotoCheckFragment.INITIAL_INDEX;
                wk.j_2.e(fragment, "this$0");
                wk.j_2.d(num, "it");
                // requireContext and getString both need the fragment to be attached, so this
                // branch must only run while it is.
                Toast2.makeText(fragment.requireContext(), fragment.getString(num.intValue()), 1).toast.show();
                return;
            default:
                PhotoCheckFragment photoCheckFragment = this.fragment;
                // The cast assumes a PhotoChecksState. The chain below handles Idle,
                // InitialLoadingError, Success and Loading, and any other subtype changes nothing
                // on screen.
                PhotoChecksState GroupControlItems = (PhotoChecksState) obj;
                int i2 = PhotoCheckFragment.INITIAL_INDEX;
                photoCheckFragment.getClass();
                // Idle hides all three sections and the status block and leaves only the progress
                // view visible.
                if (GroupControlItems instanceof PhotoChecksState.Idle) {
                    photoCheckFragment.setUrgentCheckVisible(false);
                    photoCheckFragment.setFenteNorVisible(false);
                    photoCheckFragment.setBrandControlVisible(false);
                    photoCheckFragment.setStatusVisible(false);
                    photoCheckFragment.setProgressVisible(true);
                } else if (GroupControlItems instanceof PhotoChecksState.InitialLoadingError) {
                    PhotoChecksState.InitialLoadingError initialLoadingError = (PhotoChecksState.InitialLoadingError) GroupControlItems;
                    // Sections and progress are hidden before the status block is shown, so only
                    // the error message and picture remain on screen.
                    photoCheckFragment.setUrgentCheckVisible(false);
                    photoCheckFragment.setFenteNorVisible(false);
                    photoCheckFragment.setBrandControlVisible(false);
                    photoCheckFragment.setProgressVisible(false);
                    photoCheckFragment.setStatusVisible(true);
                    // The reason selects the message and picture. A reason matching none of the
                    // three branches leaves the status views as they were last set.
                    PhotoChecksState.ErrorReason errorReason = initialLoadingError.error;
                    // NoInternet is what PhotoLoadErrorObserver posts when NetworkErrors reports a
                    // connection error.
                    if (wk.j_2.a(errorReason, PhotoChecksState.ErrorReason.NoInternet.INSTANCE)) {
                        TextView textView = photoCheckFragment.statusMessageTextView;
                        if (textView != null) {
                            textView.setText(photoCheckFragment.getString(R.string.photomoderationv2_internet_error_message));
                        }
                        ImageView imageView = photoCheckFragment.statusImageView;
                        if (imageView != null) {
                            Context requireContext = photoCheckFragment.requireContext();
                            imageView.setImageDrawable(ContextCompat.getDrawable(requireContext, (int) R.drawable.no_internet));
                        }
                    } else if (wk.j_2.a(errorReason, PhotoChecksState.ErrorReason.Timeout.INSTANCE)) {
                        TextView textView2 = photoCheckFragment.statusMessageTextView;
                        if (textView2 != null) {
                            textView2.setText(photoCheckFragment.getString(R.string.photomoderationv2_load_server_error_message));
                        }
                        // Only this branch calls applyColor(false) on the status message, so the
                        // other reasons keep whatever colour was applied before.
                        StyledTextView styledTextView = photoCheckFragment.statusMessageTextView;
                        if (styledTextView != null) {
                            styledTextView.applyColor(false);
                        }
                        ImageView imageView2 = photoCheckFragment.statusImageView;
                        if (imageView2 != null) {
                            Context requireContext2 = photoCheckFragment.requireContext();
                            imageView2.setImageDrawable(ContextCompat.getDrawable(requireContext2, (int) R.drawable.blocking_full_block));
                        }
                    } else if (wk.j_2.a(errorReason, PhotoChecksState.ErrorReason.ServerError.INSTANCE)) {
                        TextView textView3 = photoCheckFragment.statusMessageTextView;
                        if (textView3 != null) {
                            textView3.setText(photoCheckFragment.getString(R.string.photomoderationv2_no_active_car_message));
                        }
                        ImageView imageView3 = photoCheckFragment.statusImageView;
                        if (imageView3 != null) {
                            Context requireContext3 = photoCheckFragment.requireContext();
                            imageView3.setImageDrawable(ContextCompat.getDrawable(requireContext3, (int) R.drawable.inactive_car));
                        }
                    }
                } else if (GroupControlItems instanceof PhotoChecksState.Success) {
                    PhotoChecksState.Success success = (PhotoChecksState.Success) GroupControlItems;
                    // Success hides progress and status, but section visibility is left to the
                    // per-group steps below, or left unchanged when the list is empty.
                    photoCheckFragment.setProgressVisible(false);
                    photoCheckFragment.setStatusVisible(false);
                    // An empty list skips all three sections and falls through to the toast at the
                    // end.
                    if (!success.checks.isEmpty()) {
                        Object urgentCheckMatch = null;
                        // Only the first check with the URGENT_CHECK group type is used. With two
                        // urgent checks in the list, the second is ignored.
                        for (PhotoCheckState check : success.checks) {
                            if (check.getGroupType() == PhotoCheckGroupType.URGENT_CHECK) {
                                urgentCheckMatch = check;
                                break;
                            }
                        }
                        PhotoCheckState urgentCheck = (PhotoCheckState) urgentCheckMatch;
                        // A list without an urgent check hides the section, so a section shown by
                        // an earlier state does not linger.
                        if (urgentCheck == null) {
                            photoCheckFragment.setUrgentCheckVisible(false);
                        } else {
                            photoCheckFragment.setUrgentCheckVisible(true);
                            // A blank subtitle, whether empty or whitespace only, hides the view
                            // with GONE (8). Otherwise the view is made VISIBLE (0) and its colour
                            // is reset to the secondary text colour, which the on-review branch
                            // may then override.
                            if (StringsKt.isBlank(urgentCheck.getSubtitle())) {
                                View view2 = photoCheckFragment.urgentCheckSubtitle;
                                if (view2 != null) {
                                    view2.setVisibility(8);
                                }
                            } else {
                                TextView textView4 = photoCheckFragment.urgentCheckSubtitle;
                                if (textView4 != null) {
                                    textView4.setVisibility(0);
                                    textView4.setTextColor(ContextCompat.getColor(photoCheckFragment.requireContext(), (int) R.color.wilhelm_texts_secondary_1));
                                    textView4.setText(urgentCheck.getSubtitle());
                                }
                            }
                            // The adapter receives the group's item list on every Success, not
                            // only when the group first appears.
                            photoCheckFragment.getUrgentCheckAdapter().setItems(urgentCheck.getItemsList());
                            // The badge is hidden before the type branch, so a badge left visible
                            // by an earlier state is reset before the branch decides.
                            View view3 = photoCheckFragment.urgentCheckBadgeImageView;
                            if (view3 != null) {
                                view3.setVisibility(8);
                            }
                            // EditPhotoCheck passes the counter, send button and badge to
                            // bindCheckSection along with the check. OnReviewPhotoCheck recolours
                            // the subtitle and calls hideSection. ResultPhotoCheck calls
                            // hideSectionViews. Any other subtype stops after the common steps
                            // above.
                            if (urgentCheck instanceof EditPhotoCheck) {
                                photoCheckFragment.bindCheckSection(photoCheckFragment.urgentCheckCounter, photoCheckFragment.urgentCheckSendButton, photoCheckFragment.urgentCheckBadgeImageView, (EditPhotoCheck) urgentCheck);
                            } else if (urgentCheck instanceof OnReviewPhotoCheck) {
                                TextView textView5 = photoCheckFragment.urgentCheckSubtitle;
                                if (textView5 != null) {
                                    // This runs after the secondary colour was set above, so an
                                    // on-review check always ends with the review colour, even
                                    // when its subtitle is hidden.
                                    textView5.setTextColor(ContextCompat.getColor(photoCheckFragment.requireContext(), (int) R.color.wilhelm_photocontrolv2_review_text_color));
                                }
                                photoCheckFragment.hideSection(photoCheckFragment.urgentCheckCounter, photoCheckFragment.urgentCheckSendButton, photoCheckFragment.urgentCheckBadgeImageView);
                            } else if (urgentCheck instanceof ResultPhotoCheck) {
                                photoCheckFragment.hideSectionViews(photoCheckFragment.urgentCheckCounter, photoCheckFragment.urgentCheckSendButton, photoCheckFragment.urgentCheckBadgeImageView);
                            }
                        }
                        // The FenteNor section repeats the same steps for the first check whose
                        // group type is PHOTO_CONTROL.
                        Object fenteNorMatch = null;
                        for (PhotoCheckState check : success.checks) {
                            if (check.getGroupType() == PhotoCheckGroupType.PHOTO_CONTROL) {
                                fenteNorMatch = check;
                                break;
                            }
                        }
                        PhotoCheckState fenteNorCheck = (PhotoCheckState) fenteNorMatch;
                        if (fenteNorCheck == null) {
                            // With no PHOTO_CONTROL check the section is hidden, and none of its
                            // other views are touched.
                            photoCheckFragment.setFenteNorVisible(false);
                        } else {
                            photoCheckFragment.setFenteNorVisible(true);
                            if (StringsKt.isBlank(fenteNorCheck.getSubtitle())) {
                                View view4 = photoCheckFragment.fenteNorSubtitle;
                                if (view4 != null) {
                                    view4.setVisibility(8);
                                }
                            } else {
                                TextView textView6 = photoCheckFragment.fenteNorSubtitle;
                                if (textView6 != null) {
                                    textView6.setVisibility(0);
                                    textView6.setTextColor(ContextCompat.getColor(photoCheckFragment.requireContext(), (int) R.color.wilhelm_texts_secondary_1));
                                    textView6.setText(fenteNorCheck.getSubtitle());
                                }
                            }
                            photoCheckFragment.getFenteNorAdapter().setItems(fenteNorCheck.getItemsList());
                            // Unlike the urgent section, the view reset here is the status image.
                            // The badge is only handed on to the type branch.
                            View view5 = photoCheckFragment.fenteNorStatusImageView;
                            if (view5 != null) {
                                view5.setVisibility(8);
                            }
                            // The subtype branches mirror the urgent section, plus the status
                            // image for results.
                            if (fenteNorCheck instanceof EditPhotoCheck) {
                                photoCheckFragment.bindCheckSection(photoCheckFragment.fenteNorCounter, photoCheckFragment.fenteNorSendButton, photoCheckFragment.fenteNorBadgeImageView, (EditPhotoCheck) fenteNorCheck);
                            } else if (fenteNorCheck instanceof OnReviewPhotoCheck) {
                                TextView textView7 = photoCheckFragment.fenteNorSubtitle;
                                if (textView7 != null) {
                                    textView7.setTextColor(ContextCompat.getColor(photoCheckFragment.requireContext(), (int) R.color.wilhelm_photocontrolv2_review_text_color));
                                }
                                photoCheckFragment.hideSection(photoCheckFragment.fenteNorCounter, photoCheckFragment.fenteNorSendButton, photoCheckFragment.fenteNorBadgeImageView);
                            } else if (fenteNorCheck instanceof ResultPhotoCheck) {
                                photoCheckFragment.hideSectionViews(photoCheckFragment.fenteNorCounter, photoCheckFragment.fenteNorSendButton, photoCheckFragment.fenteNorBadgeImageView);
                                // Only a result check shows the status image, because every other
                                // case leaves it GONE from the reset above.
                                View view6 = photoCheckFragment.fenteNorStatusImageView;
                                if (view6 != null) {
                                    view6.setVisibility(0);
                                }
                            }
                        }
                        // The brand section uses an explicit iterator but still takes the first
                        // BRAND_CONTROL check, just as the loops above do.
                        Object brandControlMatch = null;
                        Iterator it = success.checks.iterator();
                        while (true) {
                            if (!it.hasNext()) {
                                break;
                            }
                            Object next = it.next();
                            if (((PhotoCheckState) next).getGroupType() == PhotoCheckGroupType.BRAND_CONTROL) {
                                brandControlMatch = next;
                                break;
                            }
                        }
                        PhotoCheckState brandControlCheck = (PhotoCheckState) brandControlMatch;
                        if (brandControlCheck == null) {
                            // Returning here skips nothing, because the brand section is the last
                            // step of the Success branch.
                            photoCheckFragment.setBrandControlVisible(false);
                            return;
                        }
                        photoCheckFragment.setBrandControlVisible(true);
                        if (StringsKt.isBlank(brandControlCheck.getSubtitle())) {
                            View view7 = photoCheckFragment.brandControlSubtitle;
                            if (view7 != null) {
                                view7.setVisibility(8);
                            }
                        } else {
                            TextView textView8 = photoCheckFragment.brandControlSubtitle;
                            if (textView8 != null) {
                                textView8.setVisibility(0);
                                textView8.setTextColor(ContextCompat.getColor(photoCheckFragment.requireContext(), (int) R.color.wilhelm_texts_secondary_1));
                                textView8.setText(brandControlCheck.getSubtitle());
                            }
                        }
                        photoCheckFragment.getBrandControlAdapter().setItems(brandControlCheck.getItemsList());
                        View view8 = photoCheckFragment.brandControlStatusImageView;
                        if (view8 != null) {
                            view8.setVisibility(8);
                        }
                        // The same three-way subtype branch applies, and only a result check makes
                        // the brand status image visible.
                        if (brandControlCheck instanceof EditPhotoCheck) {
                            photoCheckFragment.bindCheckSection(photoCheckFragment.brandControlCounter, photoCheckFragment.brandControlSendButton, photoCheckFragment.brandControlBadgeImageView, (EditPhotoCheck) brandControlCheck);
                        } else if (brandControlCheck instanceof OnReviewPhotoCheck) {
                            TextView textView9 = photoCheckFragment.brandControlSubtitle;
                            if (textView9 != null) {
                                textView9.setTextColor(ContextCompat.getColor(photoCheckFragment.requireContext(), (int) R.color.wilhelm_photocontrolv2_review_text_color));
                            }
                            photoCheckFragment.hideSection(photoCheckFragment.brandControlCounter, photoCheckFragment.brandControlSendButton, photoCheckFragment.brandControlBadgeImageView);
                        } else if (brandControlCheck instanceof ResultPhotoCheck) {
                            photoCheckFragment.hideSectionViews(photoCheckFragment.brandControlCounter, photoCheckFragment.brandControlSendButton, photoCheckFragment.brandControlBadgeImageView);
                            View view9 = photoCheckFragment.brandControlStatusImageView;
                            if (view9 == null) {
                                return;
                            }
                            view9.setVisibility(0);
                            return;
                        } else {
                            return;
                        }
                    } else {
                        // Reached only for an empty check list. The toast is shown while section
                        // visibility stays as the previous state left it.
                        Toast2.makeText(photoCheckFragment.requireContext(), photoCheckFragment.getString(R.string.photomoderationv2_empty_list_error_message), 1).toast.show();
                    }
                } else if (wk.j_2.a(GroupControlItems, PhotoChecksState.Loading.INSTANCE)) {
                    photoCheckFragment.setUrgentCheckVisible(false);
                    photoCheckFragment.setFenteNorVisible(false);
                    photoCheckFragment.setBrandControlVisible(false);
                    photoCheckFragment.setProgressVisible(false);
                    photoCheckFragment.setStatusVisible(true);
                    TextView textView10 = photoCheckFragment.statusMessageTextView;
                    if (textView10 != null) {
                        textView10.setText(photoCheckFragment.getString(R.string.photomoderationv2_no_active_photo_checks));
                    }
                    ImageView imageView4 = photoCheckFragment.statusImageView;
                    if (imageView4 != null) {
                        Context requireContext4 = photoCheckFragment.requireContext();
                        imageView4.setImageDrawable(ContextCompat.getDrawable(requireContext4, (int) R.drawable.photomoderationv2_no_active_photo_checks));
                    }
                }
        }
    }

    /**
     * kind is stored as given. Only 0 selects the toast branch, and every other value selects the
     * state branch.
     */
    public FenteNorStateObserver(PhotoCheckFragment photoCheckFragment, int i) {
        this.kind = i;
        this.fragment = photoCheckFragment;
    }
}
