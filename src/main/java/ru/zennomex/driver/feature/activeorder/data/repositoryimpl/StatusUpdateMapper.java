/*
 * Serves three unrelated mapping steps, each chosen by the constructor used, which share the id,
 * target, argument and flag fields. Mode 0 fills an OrderState with the order id, the network form
 * of a new status and a confirmation flag. Mode 1 passes a checksum on to document recognition.
 * Mode 2 builds InputRequisitesSharedData from requisites and the action's stub documents. target
 * and argument are plain Object fields whose real types depend on the constructor, so apply casts
 * them per mode.
 */
package ru.zennomex.driver.feature.activeorder.data.repositoryimpl;

import app.api.model.OrderState;

import kotlin.collections.CollectionsKt;
import registration.domain.model.DocumentsType;

import java.util.List;

import app.messages.usecase.DataTypeMessageUseCase;

import app.order3.OrderStatus2;

import registration.extras.RegistrationActionModel;
import registration.extras.RegistrationActionType;
import registration.extras.RegistrationDocument;

import app.requisites.InputRequisitesSharedData;
import app.requisites.RequisitesViewModel;

import requisites.RequisitesModel;

public final class StatusUpdateMapper implements oj.i_2 {
    public final int mode;
    public final String id;
    public final Object target;
    public final Object argument;
    /**
     * Its meaning depends on the mode: in mode 0 it becomes the confirmation value, and in modes 1
     * and 2 it is passed through unchanged.
     */
    public final boolean flag;

    @Override
    public final Object apply(Object obj) {
        switch (this.mode) {
            case 0: {
                OrderRepositoryImpl repository = (OrderRepositoryImpl) target;
                OrderStatus2 newStatus = (OrderStatus2) argument;
                // The boolean is sent as an int: true becomes 1 and false becomes 0.
                int flagValue = this.flag ? 1 : 0;
                OrderState state = (OrderState) obj;
                // The incoming OrderState is changed in place and the same object is returned, so
                // the caller's instance carries the new id, status and flag.
                state.setIdHash(id);
                // The status string is the enum constant name of whatever
                // domainToNetworkOrderStatusMapper returns for newStatus.
                state.setStatus(repository.domainToNetworkOrderStatusMapper.apply(newStatus).name());
                state.setConfirmed(flagValue);
                return state;
            }
            case 1: {
                DataTypeMessageUseCase useCase = (DataTypeMessageUseCase) target;
                DocumentsType dataType = (DocumentsType) argument;
                // The checksum is the stream value, while the data type, flag and id come from
                // construction.
                String checkSum = (String) obj;
                return useCase.confirmationRepository.recognizeDocuments(dataType, flag, id, checkSum);
            }
            default: {
                RegistrationActionModel action = (RegistrationActionModel) target;
                RequisitesViewModel viewModel = (RequisitesViewModel) argument;
                RequisitesModel model = (RequisitesModel) obj;
                String bankCode = model.getBik();
                String accountNumber = model.getPaymentAccount();
                // Only the payment account and the BIK are carried over, passed to the constructor
                // in that order, account first.
                RequisitesModel requisites = new RequisitesModel(accountNumber, bankCode);
                List<RegistrationDocument> documents = action.getStubMessage();
                // A null documents list is replaced by CollectionsKt.emptyList() before mapping.
                List list = documents == null ? CollectionsKt.emptyList() : documents;
                // The stub documents are rebuilt against the new requisites before they go into
                // the shared data.
                List<RegistrationDocument> mappedDocuments = viewModel.getRequisitesStubsUseCase().createStubs(list, requisites);
                // This mode always reports INPUT_BANK_DETAILS as the action type.
                RegistrationActionType actionType = RegistrationActionType.INPUT_BANK_DETAILS;
                return new InputRequisitesSharedData(requisites, id, flag, mappedDocuments, actionType);
            }
        }
    }

    /**
     * Each constructor fixes the mode and takes the shared values in its own order, so id and flag
     * sit in different positions in the three signatures.
     */
    public StatusUpdateMapper(String id, OrderRepositoryImpl repository, OrderStatus2 newStatus, boolean flag) {
        this.mode = 0;
        this.id = id;
        this.target = repository;
        this.argument = newStatus;
        this.flag = flag;
    }

    /**
     * Mode 1: target is the use case and argument the document type.
     */
    public StatusUpdateMapper(DataTypeMessageUseCase useCase, DocumentsType dataType, boolean flag, String id) {
        this.mode = 1;
        this.target = useCase;
        this.argument = dataType;
        this.flag = flag;
        this.id = id;
    }

    /**
     * Mode 2: target is the action model and argument the view model.
     */
    public StatusUpdateMapper(RegistrationActionModel action, RequisitesViewModel viewModel, String id, boolean flag) {
        this.mode = 2;
        this.target = action;
        this.argument = viewModel;
        this.id = id;
        this.flag = flag;
    }
}
