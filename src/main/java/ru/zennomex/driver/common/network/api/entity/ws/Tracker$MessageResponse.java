package ru.zennomex.driver.common.network.api.entity.ws;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class Tracker$MessageResponse extends GeneratedMessageLite<Tracker$MessageResponse, Tracker$MessageResponse.MessageResponseBuilder> implements MessageLiteOrBuilder {
    public static final int CODE_FIELD_NUMBER = 1;
    private static final Tracker$MessageResponse DEFAULT_INSTANCE;
    private static volatile Parser<Tracker$MessageResponse> PARSER = null;
    public static final int TYPE_FIELD_NUMBER = 2;
    private int code_;
    private int type_;

    public static final class MessageResponseBuilder extends GeneratedMessageLite.Builder<Tracker$MessageResponse, MessageResponseBuilder> implements MessageLiteOrBuilder {
        private MessageResponseBuilder() {
            super(Tracker$MessageResponse.DEFAULT_INSTANCE);
        }

        public int getCodeValue2() {
            return ((Tracker$MessageResponse) this.instance).getCodeValue();
        }

        public MessageResponseBuilder setCodeValue2(int value) {
            copyOnWrite();
            ((Tracker$MessageResponse) this.instance).setCodeValue(value);
            return this;
        }

        public ResultStatus getCode2() {
            return ((Tracker$MessageResponse) this.instance).getCode();
        }

        public MessageResponseBuilder setCode2(ResultStatus resultStatus) {
            copyOnWrite();
            ((Tracker$MessageResponse) this.instance).setCode(resultStatus);
            return this;
        }

        public MessageResponseBuilder clearCode2() {
            copyOnWrite();
            ((Tracker$MessageResponse) this.instance).clearCode();
            return this;
        }

        public int getTypeValue3() {
            return ((Tracker$MessageResponse) this.instance).getTypeValue();
        }

        public MessageResponseBuilder setTypeValue3(int value) {
            copyOnWrite();
            ((Tracker$MessageResponse) this.instance).setTypeValue(value);
            return this;
        }

        public MessageType getType3() {
            return ((Tracker$MessageResponse) this.instance).getType();
        }

        public MessageResponseBuilder setType3(MessageType messageType) {
            copyOnWrite();
            ((Tracker$MessageResponse) this.instance).setType(messageType);
            return this;
        }

        public MessageResponseBuilder clearType3() {
            copyOnWrite();
            ((Tracker$MessageResponse) this.instance).clearType();
            return this;
        }
    }

    static {
        Tracker$MessageResponse defaultInstance = new Tracker$MessageResponse();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(Tracker$MessageResponse.class, defaultInstance);
    }

    private Tracker$MessageResponse() {
    }

    private void setCodeValue(int value) {
        this.code_ = value;
    }

    private void setCode(ResultStatus resultStatus) {
        this.code_ = resultStatus.getNumber();
    }

    private void clearCode() {
        this.code_ = 0;
    }

    private void setTypeValue(int value) {
        this.type_ = value;
    }

    private void setType(MessageType messageType) {
        this.type_ = messageType.getNumber();
    }

    private void clearType() {
        this.type_ = 0;
    }

    public static Tracker$MessageResponse getDefaultInstance() {
        return (Tracker$MessageResponse) DEFAULT_INSTANCE;
    }

    public static MessageResponseBuilder newBuilder() {
        return (MessageResponseBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Tracker$MessageResponse parseDelimitedFrom(InputStream inputStream) throws IOException {
        return (Tracker$MessageResponse) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static Tracker$MessageResponse parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return (Tracker$MessageResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Parser<Tracker$MessageResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Tracker$MessageResponse();
            case NEW_BUILDER:
                return new MessageResponseBuilder();
            case BUILD_MESSAGE_INFO:
                // Two enum fields: code_ (1) and type_ (2).
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\f\u0002\f", new Object[]{"code_", "type_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Lazily created with double-checked locking.
                Parser<Tracker$MessageResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (Tracker$MessageResponse.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public int getCodeValue() {
        return this.code_;
    }

    public ResultStatus getCode() {
        ResultStatus forNumber = ResultStatus.forNumber(this.code_);
        return forNumber == null ? ResultStatus.UNRECOGNIZED : forNumber;
    }

    public int getTypeValue() {
        return this.type_;
    }

    public MessageType getType() {
        MessageType forNumber = MessageType.forNumber(this.type_);
        return forNumber == null ? MessageType.UNRECOGNIZED : forNumber;
    }

    public static MessageResponseBuilder newBuilder(Tracker$MessageResponse prototype) {
        return (MessageResponseBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Tracker$MessageResponse parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (Tracker$MessageResponse) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static Tracker$MessageResponse parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (Tracker$MessageResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static Tracker$MessageResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (Tracker$MessageResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Tracker$MessageResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (Tracker$MessageResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistryLite);
    }

    public static Tracker$MessageResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (Tracker$MessageResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Tracker$MessageResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (Tracker$MessageResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistryLite);
    }

    public static Tracker$MessageResponse parseFrom(InputStream inputStream) throws IOException {
        return (Tracker$MessageResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static Tracker$MessageResponse parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (Tracker$MessageResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static Tracker$MessageResponse parseFrom(CodedInputStream input) throws IOException {
        return (Tracker$MessageResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Tracker$MessageResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (Tracker$MessageResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistryLite);
    }
}
