/*
 * A LiveData callback whose kind picks what it handles. Kind 0 treats owner as an
 * ApproverDetailsFragment and takes the delegate list. Any other kind treats owner as a
 * TravelDocumentsFragment and takes a message string. It is passed to LiveData wrapped in
 * ObserverWrapper. If kind and owner type do not match, the cast throws ClassCastException. Both
 * branches return Unit.INSTANCE.
 */
package app.ui;

import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.lifecycle.LiveData;

import app.binding.AbstractFabBinding;
import app.binding.DelegateDetailsBase;
import app.mention.CircleTransform;
import app.travel.settings.AdvanceViewModel;
import app.travel.settings.TravelDocumentsFragment;
import app.ui3.AppUtils;
import app.ui3.ImageLoader;

import base.BaseFragment;

import com.zoho.expense.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import settings.delegate.model.DelegateDetails;


import java.util.ArrayList;
import java.util.Iterator;

public final class ApproverDetailsObserver implements Function1 {
    /**
     * 0 selects the delegate-list branch; every other value selects the message branch.
     */
    public final int kind;
    public final BaseFragment owner;

    public ApproverDetailsObserver(BaseFragment baseFragment, int i) {
        this.kind = i;
        this.owner = baseFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        BaseFragment baseFragment = this.owner;
        switch (this.kind) {
            case 0: {
                // A null list is ignored entirely: no layout changes, and the progress view stays
                // as it was.
                ArrayList arrayList = (ArrayList) obj;
                ApproverDetailsFragment this$0 = (ApproverDetailsFragment) baseFragment;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                if (arrayList != null) {
                    boolean isEmpty = arrayList.isEmpty();
                    ClickHandler delegateClickListener = this$0.delegateClickListener;
                    // The labelled block has two exits. After the card is filled, break
                    // showDelegate skips the empty-state code. An empty list, or one with no
                    // holiday delegate, falls through into it.
                    showDelegate:
                    {
                        if (!isEmpty) {
                            // Only holiday delegates are shown on this screen
                            ArrayList holidayDelegates = new ArrayList<>();
                            Iterator iterator = arrayList.iterator();
                            while (iterator.hasNext()) {
                                Object next = iterator.next();
                                // areEqual is null-safe, so a delegate with a null type is simply
                                // skipped. Example: types [x, holiday_delegate, holiday_delegate]
                                // for A, B and C give [B, C].
                                if (Intrinsics.areEqual(((DelegateDetails) next).getType(), "holiday_delegate")) {
                                    holidayDelegates.add(next);
                                }
                            }
                            if (!holidayDelegates.isEmpty()) {
                                DelegateDetailsBase delegateDetailsBase = this$0.binding;
                                if (delegateDetailsBase == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                    throw null;
                                }
                                // At least one holiday delegate exists, so the empty layout is
                                // hidden and the detail layout shown.
                                delegateDetailsBase.emptyLayout.setVisibility(8);
                                DelegateDetailsBase delegateDetailsBase2 = this$0.binding;
                                if (delegateDetailsBase2 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                    throw null;
                                }
                                delegateDetailsBase2.delegateDetailsLayout.setVisibility(0);
                                ArrayList selectedDelegates = new ArrayList<>();
                                Iterator iterator2 = arrayList.iterator();
                                while (iterator2.hasNext()) {
                                    Object next = iterator2.next();
                                    if (Intrinsics.areEqual(((DelegateDetails) next).getType(), "holiday_delegate")) {
                                        selectedDelegates.add(next);
                                    }
                                }
                                // Only the first holiday delegate in list order is kept, even when
                                // several match. In the example above that is B.
                                this$0.selectedDelegate = (DelegateDetails) selectedDelegates.get(0);
                                ArrayList shownDelegates = new ArrayList<>();
                                Iterator iterator3 = arrayList.iterator();
                                while (iterator3.hasNext()) {
                                    Object next = iterator3.next();
                                    if (Intrinsics.areEqual(((DelegateDetails) next).getType(), "holiday_delegate")) {
                                        shownDelegates.add(next);
                                    }
                                }
                                // Built by the same filter over the same list, so this is the same
                                // element just stored in selectedDelegate.
                                DelegateDetails details = (DelegateDetails) shownDelegates.get(0);
                                DelegateDetailsBase delegateDetailsBase3 = this$0.binding;
                                if (delegateDetailsBase3 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                    throw null;
                                }
                                String delegateUserName = details.getDelegateUserName();
                                delegateDetailsBase3.delegateName.setText(delegateUserName);
                                DelegateDetailsBase delegateDetailsBase4 = this$0.binding;
                                if (delegateDetailsBase4 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                    throw null;
                                }
                                delegateDetailsBase4.delegateEmail.setText(details.getDelegateUserEmail());
                                String delegateUserPhotoUrl = details.getDelegateUserPhotoUrl();
                                // A null or empty photo URL takes the else branch, which loads the
                                // placeholder drawable.
                                boolean noPhoto = TextUtils.isEmpty(delegateUserPhotoUrl);
                                ImageLoader imageLoader = ImageLoader.instance;
                                if (!noPhoto) {
                                    // Takes the ID query parameter from the stored URL. For
                                    // example, "...?ID=42" gives "42". The contacts thumbnail URL
                                    // is then built from it.
                                    String photoId = Uri.parse(delegateUserPhotoUrl).getQueryParameter("ID");
                                    String photoUrl = AppUtils.buildContactsThumbUrl(this$0.requireContext(), photoId);
                                    try {
                                        DelegateDetailsBase delegateDetailsBase5 = this$0.binding;
                                        if (delegateDetailsBase5 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                            throw null;
                                        }
                                        ImageView imageView = delegateDetailsBase5.delegatePhoto;
                                        // A null built URL throws here. The catch below then
                                        // leaves the photo view unchanged.
                                        Intrinsics.checkNotNull(photoUrl);
                                        Integer placeholder = R.drawable.zf_empty_user_photo;
                                        Integer errorImage = R.drawable.zf_empty_user_photo;
                                        DelegateDetailsBase delegateDetailsBase6 = this$0.binding;
                                        if (delegateDetailsBase6 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                            throw null;
                                        }
                                        // Width and height are read at the time of the call.
                                        // Before layout they are 0. They size the CircleTransform.
                                        int width = delegateDetailsBase6.delegatePhoto.getWidth();
                                        DelegateDetailsBase delegateDetailsBase7 = this$0.binding;
                                        if (delegateDetailsBase7 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                            throw null;
                                        }
                                        int height = delegateDetailsBase7.delegatePhoto.getHeight();
                                        ImageLoader.loadImageWithDefaults(imageLoader, imageView, 0, photoUrl, placeholder, errorImage,
                                                new CircleTransform(width, height, true), 0, false, false, null, null, 8160);
                                    } catch (Exception e) {
                                        // A failed photo load leaves the photo view as it is
                                    }
                                } else {
                                    DelegateDetailsBase delegateDetailsBase5 = this$0.binding;
                                    if (delegateDetailsBase5 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                        throw null;
                                    }
                                    // The placeholder's resource id, as a decimal string, goes in
                                    // the source position, with 4 instead of 0 as the second
                                    // argument. The same drawable is also passed as placeholder
                                    // and error image.
                                    String placeholderRes = String.valueOf(R.drawable.zf_empty_user_photo);
                                    Intrinsics.checkNotNullExpressionValue(placeholderRes, "valueOf(...)");
                                    Integer placeholder = R.drawable.zf_empty_user_photo;
                                    Integer errorImage = R.drawable.zf_empty_user_photo;
                                    DelegateDetailsBase delegateDetailsBase6 = this$0.binding;
                                    if (delegateDetailsBase6 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                        throw null;
                                    }
                                    int width = delegateDetailsBase6.delegatePhoto.getWidth();
                                    DelegateDetailsBase delegateDetailsBase7 = this$0.binding;
                                    if (delegateDetailsBase7 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                        throw null;
                                    }
                                    int height = delegateDetailsBase7.delegatePhoto.getHeight();
                                    CircleTransform circleTransform = new CircleTransform(width, height, true);
                                    ImageLoader.loadImageWithDefaults(imageLoader, delegateDetailsBase5.delegatePhoto, 4, placeholderRes,
                                            placeholder, errorImage, circleTransform, 0, false, false, null, null, 8160);
                                }
                                DelegateDetailsBase delegateDetailsBase5 = this$0.binding;
                                if (delegateDetailsBase5 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                    throw null;
                                }
                                // Joins the two formatted dates with " - ". For example, start "S"
                                // and end "E" give "S - E".
                                String dateRange = details.getStartDateFormatted() + " - " + details.getEndDateFormatted();
                                delegateDetailsBase5.delegateDateRange.setText(dateRange);
                                DelegateDetailsBase delegateDetailsBase6 = this$0.binding;
                                if (delegateDetailsBase6 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                    throw null;
                                }
                                // Listeners are set on every list update, replacing the previous
                                // ones. Edit shares its listener with the empty-state add button.
                                delegateDetailsBase6.editDelegateButton.setOnClickListener(delegateClickListener);
                                DelegateDetailsBase delegateDetailsBase7 = this$0.binding;
                                if (delegateDetailsBase7 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                    throw null;
                                }
                                ViewClickListener removeDelegateClickListener = this$0.removeDelegateClickListener;
                                delegateDetailsBase7.removeDelegateButton.setOnClickListener(removeDelegateClickListener);
                                break showDelegate;
                            }
                        }
                        // Empty state: shows the empty layout, hides the card and wires the add
                        // button. selectedDelegate becomes a new empty DelegateDetails, so no
                        // earlier delegate stays selected.
                        DelegateDetailsBase delegateDetailsBase = this$0.binding;
                        if (delegateDetailsBase == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        delegateDetailsBase.emptyLayout.setVisibility(0);
                        DelegateDetailsBase delegateDetailsBase2 = this$0.binding;
                        if (delegateDetailsBase2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        delegateDetailsBase2.delegateDetailsLayout.setVisibility(8);
                        DelegateDetailsBase delegateDetailsBase3 = this$0.binding;
                        if (delegateDetailsBase3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        delegateDetailsBase3.addDelegateButton.setOnClickListener(delegateClickListener);
                        this$0.selectedDelegate = new DelegateDetails();
                    }
                    // Runs after either branch has set the layouts, and only for a non-null list.
                    this$0.showProgress(false);
                }
                return Unit.INSTANCE;
            }
            default: {
                String str = (String) obj;
                TravelDocumentsFragment this$0 = (TravelDocumentsFragment) baseFragment;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Null is skipped. This matters because the setValue(null) below calls this
                // observer again with null.
                if (str != null) {
                    this$0.setListVisible(true);
                    Toast.makeText(this$0.getContext(), str, 0).show();
                    AbstractFabBinding abstractFabBinding = this$0.binding;
                    if (abstractFabBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    AdvanceViewModel advanceViewModel = abstractFabBinding.viewModel;
                    if (advanceViewModel != null) {
                        // Starts the view model's load again after the message is shown.
                        advanceViewModel.start();
                    }
                    AbstractFabBinding abstractFabBinding2 = this$0.binding;
                    if (abstractFabBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    AdvanceViewModel advanceViewModel2 = abstractFabBinding2.viewModel;
                    if (advanceViewModel2 != null) {
                        androidx.lifecycle.MutableLiveData message = advanceViewModel2.message;
                        if (message != null) {
                            // Clearing the value stops the same toast from showing again when a
                            // new observer subscribes, since LiveData hands the latest value to
                            // new observers.
                            message.setValue(null);
                        }
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
