/*
 * call() reads the list held since construction, so each call sees the list's contents at that
 * moment. Kind 1 and the default branch return new lists and leave the held list as it is. Element
 * types are not checked up front: kind 1 skips elements that are not personal goals, while the
 * default branch throws ClassCastException on any element that is not a RegistrationDocument.
 */
package app.driver.gateway;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import registration.extras.DocumentOwner;
import registration.extras.ProcessStatus;
import registration.extras.RegistrationDocument;
import registration.extras.RegistrationImageModel;

import ru.zennomex.driver.api.request.SaveCompetitorsPackagesInfoRequest;
import ru.zennomex.driver.domain.loyaltyprogram.api.entity.LoyaltyProgram;

import kotlin.jvm.internal.Intrinsics;

/**
 * Builds a result from the given list, picked by kind. Kind 0 wraps the list in a request, kind 1
 * filters loyalty goals, and any other kind collects the images of registration documents.
 */
public final class ListCallable implements Callable {
    public final int kind;
    public final List list;

    public ListCallable(List list, int i) {
        this.kind = i;
        this.list = list;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                return new SaveCompetitorsPackagesInfoRequest(this.list);
            case 1: {
                List loyaltyProgramList = this.list;
                // A null list fails here, with the captured lambda's name in the message.
                Intrinsics.checkNotNullParameter(loyaltyProgramList, "$loyaltyProgramList");
                // Keeps only the LoyaltyProgram.Goal.Personal elements, in list order, in a new
                // mutable list; for example, [personal A, other B, personal C] gives [A, C].
                return kotlin.collections.CollectionsKt.toMutableList(kotlin.collections.CollectionsKt.filterIsInstance(loyaltyProgramList, LoyaltyProgram.Goal.Personal.class));
            }
            default: {
                Iterable messages = this.list;
                Intrinsics.checkNotNullParameter(messages, "$messages");
                // Messages written by the driver
                ArrayList driverMessages = new ArrayList<>();
                Iterator iterator = messages.iterator();
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    if (((RegistrationDocument) next).getOwner() == DocumentOwner.DRIVER) {
                        driverMessages.add(next);
                    }
                }
                ArrayList attachmentLists = new ArrayList<>();
                for (Object message : driverMessages) {
                    List<RegistrationImageModel> attachments = ((RegistrationDocument) message).getImages();
                    // A driver document whose getImages() is null is skipped.
                    if (attachments == null) {
                        continue;
                    }
                    attachmentLists.add(attachments);
                }
                // The collected image lists go through mk.q_2.c0, and the next loop reads the
                // elements of its result as RegistrationImageModel.
                List allAttachments = mk.q_2.c0(attachmentLists);
                // Attachments that are still in progress
                ArrayList inProgress = new ArrayList<>();
                for (Object attachment : allAttachments) {
                    // Only status IN_PROGRESS counts; any other status is left out, so the result
                    // may be empty.
                    if (((RegistrationImageModel) attachment).status == ProcessStatus.IN_PROGRESS) {
                        inProgress.add(attachment);
                    }
                }
                return inProgress;
            }
        }
    }
}
