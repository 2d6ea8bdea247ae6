/*
 * One listener class serves both buttons of the blocking bottom sheet. It keeps the blocking type,
 * the sheet and two texts, and on a click it passes them, together with the clicked view, to one
 * of two static handlers on SelfEmployedBlockingBottomSheet, chosen by handlerType.
 */
package ru.zennomex.driver.feature.blocking.presentation.selfemployed;

import android.view.View;

import app.selfemployed.dialog.BlockingType;

public final class BlockingBottomSheetClickListener implements View.OnClickListener {
    // 0 sends the click to onTopButtonClick, any other value to onBottomButtonClick
    public final int handlerType;
    public final BlockingType blockingType;
    public final SelfEmployedBlockingBottomSheet sheet;
    public final String firstText;
    public final String secondText;

    public BlockingBottomSheetClickListener(BlockingType blockingType, SelfEmployedBlockingBottomSheet sheet, String firstText, String secondText, int handlerType) {
        this.handlerType = handlerType;
        this.blockingType = blockingType;
        this.sheet = sheet;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    public final void onClick(View view) {
        // Any handlerType other than 0, negative values included, goes to the bottom-button
        // handler, so a bad value never raises an error.
        switch (handlerType) {
            case 0:
                SelfEmployedBlockingBottomSheet.onTopButtonClick(blockingType, sheet, firstText, secondText, view);
                return;
            default:
                SelfEmployedBlockingBottomSheet.onBottomButtonClick(blockingType, sheet, firstText, secondText, view);
                return;
        }
    }
}
