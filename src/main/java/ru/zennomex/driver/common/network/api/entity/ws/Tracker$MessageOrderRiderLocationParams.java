package ru.zennomex.driver.common.network.api.entity.ws;

import com.google.protobuf.AbstractMessageLite;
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
import java.util.Objects;

import app.message.GeneratedMessageLiteSwitchMap;

public final class Tracker$MessageOrderRiderLocationParams extends GeneratedMessageLite<Tracker$MessageOrderRiderLocationParams, Tracker$MessageOrderRiderLocationParams.Builder> implements MessageLiteOrBuilder {
    private static final Tracker$MessageOrderRiderLocationParams DEFAULT_INSTANCE;
    public static final int ORDER_ID_FIELD_NUMBER = 1;
    private static volatile Parser<Tracker$MessageOrderRiderLocationParams> PARSER;
    private String orderId_ = "";

    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<Tracker$MessageOrderRiderLocationParams, Builder> implements MessageLiteOrBuilder {
        // Constructor reachable from dynamicMethod; the argument is always null.
        public Builder(GeneratedMessageLiteSwitchMap switchMap) {
            this();
        }

        public Builder clearOrderId2() {
            copyOnWrite();
            ((Tracker$MessageOrderRiderLocationParams) this.instance).clearOrderId();
            return this;
        }

        public String getOrderId2() {
            return ((Tracker$MessageOrderRiderLocationParams) this.instance).getOrderId();
        }

        public ByteString getOrderIdBytes2() {
            return ((Tracker$MessageOrderRiderLocationParams) this.instance).getOrderIdBytes();
        }

        public Builder setOrderId2(String value) {
            copyOnWrite();
            ((Tracker$MessageOrderRiderLocationParams) this.instance).setOrderId(value);
            return this;
        }

        public Builder setOrderIdBytes2(ByteString value) {
            copyOnWrite();
            ((Tracker$MessageOrderRiderLocationParams) this.instance).setOrderIdBytes(value);
            return this;
        }

        private Builder() {
            super(Tracker$MessageOrderRiderLocationParams.DEFAULT_INSTANCE);
        }
    }

    static {
        Tracker$MessageOrderRiderLocationParams defaultInstance = new Tracker$MessageOrderRiderLocationParams();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(Tracker$MessageOrderRiderLocationParams.class, defaultInstance);
    }

    private Tracker$MessageOrderRiderLocationParams() {
    }

    private void clearOrderId() {
        this.orderId_ = getDefaultInstance().getOrderId();
    }

    public static Tracker$MessageOrderRiderLocationParams getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Tracker$MessageOrderRiderLocationParams parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static Tracker$MessageOrderRiderLocationParams parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser<Tracker$MessageOrderRiderLocationParams> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setOrderId(String value) {
        Objects.requireNonNull(value);
        this.orderId_ = value;
    }

    private void setOrderIdBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.orderId_ = value.toStringUtf8();
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Tracker$MessageOrderRiderLocationParams();
            case NEW_BUILDER:
                return new Builder(null);
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208", new Object[]{"orderId_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<Tracker$MessageOrderRiderLocationParams> parser = PARSER;
                if (parser == null) {
                    synchronized (Tracker$MessageOrderRiderLocationParams.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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

    public String getOrderId() {
        return this.orderId_;
    }

    public ByteString getOrderIdBytes() {
        return ByteString.copyFromUtf8(this.orderId_);
    }

    public static Builder newBuilder(Tracker$MessageOrderRiderLocationParams prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Tracker$MessageOrderRiderLocationParams parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static Tracker$MessageOrderRiderLocationParams parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Tracker$MessageOrderRiderLocationParams parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Tracker$MessageOrderRiderLocationParams parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Tracker$MessageOrderRiderLocationParams parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Tracker$MessageOrderRiderLocationParams parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Tracker$MessageOrderRiderLocationParams parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static Tracker$MessageOrderRiderLocationParams parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static Tracker$MessageOrderRiderLocationParams parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Tracker$MessageOrderRiderLocationParams parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
}
