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

public final class Tracker$MessageOrderRiderLocationUnknown extends GeneratedMessageLite<Tracker$MessageOrderRiderLocationUnknown, Tracker$MessageOrderRiderLocationUnknown.MessageOrderRiderLocationUnknownBuilder> implements MessageLiteOrBuilder {
    private static final Tracker$MessageOrderRiderLocationUnknown DEFAULT_INSTANCE;
    private static volatile Parser<Tracker$MessageOrderRiderLocationUnknown> PARSER;

    public static final class MessageOrderRiderLocationUnknownBuilder extends GeneratedMessageLite.Builder<Tracker$MessageOrderRiderLocationUnknown, MessageOrderRiderLocationUnknownBuilder> implements MessageLiteOrBuilder {
        private MessageOrderRiderLocationUnknownBuilder() {
            super(Tracker$MessageOrderRiderLocationUnknown.DEFAULT_INSTANCE);
        }
    }

    static {
        Tracker$MessageOrderRiderLocationUnknown defaultInstance = new Tracker$MessageOrderRiderLocationUnknown();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(Tracker$MessageOrderRiderLocationUnknown.class, defaultInstance);
    }

    private Tracker$MessageOrderRiderLocationUnknown() {
    }

    public static Tracker$MessageOrderRiderLocationUnknown getDefaultInstance() {
        return (Tracker$MessageOrderRiderLocationUnknown) DEFAULT_INSTANCE;
    }

    public static MessageOrderRiderLocationUnknownBuilder newBuilder() {
        return (MessageOrderRiderLocationUnknownBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Tracker$MessageOrderRiderLocationUnknown parseDelimitedFrom(InputStream inputStream) throws IOException {
        return (Tracker$MessageOrderRiderLocationUnknown) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static Tracker$MessageOrderRiderLocationUnknown parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return (Tracker$MessageOrderRiderLocationUnknown) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Parser<Tracker$MessageOrderRiderLocationUnknown> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Tracker$MessageOrderRiderLocationUnknown();
            case NEW_BUILDER:
                return new MessageOrderRiderLocationUnknownBuilder();
            case BUILD_MESSAGE_INFO:
                // The message has no fields.
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", (Object[]) null);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Lazily created with double-checked locking.
                Parser<Tracker$MessageOrderRiderLocationUnknown> parser = PARSER;
                if (parser == null) {
                    synchronized (Tracker$MessageOrderRiderLocationUnknown.class) {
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

    public static MessageOrderRiderLocationUnknownBuilder newBuilder(Tracker$MessageOrderRiderLocationUnknown message) {
        return (MessageOrderRiderLocationUnknownBuilder) DEFAULT_INSTANCE.createBuilder(message);
    }

    public static Tracker$MessageOrderRiderLocationUnknown parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (Tracker$MessageOrderRiderLocationUnknown) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static Tracker$MessageOrderRiderLocationUnknown parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (Tracker$MessageOrderRiderLocationUnknown) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static Tracker$MessageOrderRiderLocationUnknown parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (Tracker$MessageOrderRiderLocationUnknown) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Tracker$MessageOrderRiderLocationUnknown parseFrom(ByteString data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (Tracker$MessageOrderRiderLocationUnknown) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistryLite);
    }

    public static Tracker$MessageOrderRiderLocationUnknown parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (Tracker$MessageOrderRiderLocationUnknown) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Tracker$MessageOrderRiderLocationUnknown parseFrom(byte[] data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (Tracker$MessageOrderRiderLocationUnknown) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistryLite);
    }

    public static Tracker$MessageOrderRiderLocationUnknown parseFrom(InputStream inputStream) throws IOException {
        return (Tracker$MessageOrderRiderLocationUnknown) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static Tracker$MessageOrderRiderLocationUnknown parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (Tracker$MessageOrderRiderLocationUnknown) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static Tracker$MessageOrderRiderLocationUnknown parseFrom(CodedInputStream input) throws IOException {
        return (Tracker$MessageOrderRiderLocationUnknown) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Tracker$MessageOrderRiderLocationUnknown parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (Tracker$MessageOrderRiderLocationUnknown) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistryLite);
    }
}
