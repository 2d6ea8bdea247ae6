package ru.zennomex.driver.common.network.api.entity.ws;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import java.io.IOException;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Objects;

import app.message.GeneratedMessageLiteSwitchMap;

public final class Tracker$Message extends GeneratedMessageLite<Tracker$Message, Tracker$Message.Builder> implements MessageLiteOrBuilder {
    public static final int BODY_FIELD_NUMBER = 4;
    public static final int DEBUG_FIELD_NUMBER = 3;
    private static final Tracker$Message DEFAULT_INSTANCE;
    public static final int NUMBER_FIELD_NUMBER = 2;
    private static volatile Parser<Tracker$Message> PARSER = null;
    public static final int TYPE_FIELD_NUMBER = 1;
    private ByteString body_ = ByteString.EMPTY;
    private boolean debug_;
    private int number_;
    private int type_;

    public static final class Builder extends GeneratedMessageLite.Builder<Tracker$Message, Builder> implements MessageLiteOrBuilder {
        // Accessor constructor used by dynamicMethod for NEW_BUILDER.
        public Builder(GeneratedMessageLiteSwitchMap generatedMessageLiteSwitchMap) {
            this();
        }

        private Builder() {
            super(Tracker$Message.DEFAULT_INSTANCE);
        }

        public MessageType getType2() {
            return ((Tracker$Message) this.instance).getType();
        }

        public Builder setType2(MessageType value) {
            copyOnWrite();
            ((Tracker$Message) this.instance).setType(value);
            return this;
        }

        public Builder clearType2() {
            copyOnWrite();
            ((Tracker$Message) this.instance).clearType();
            return this;
        }

        public int getTypeValue2() {
            return ((Tracker$Message) this.instance).getTypeValue();
        }

        public Builder setTypeValue2(int value) {
            copyOnWrite();
            ((Tracker$Message) this.instance).setTypeValue(value);
            return this;
        }

        public int getNumber2() {
            return ((Tracker$Message) this.instance).getNumber();
        }

        public Builder setNumber2(int value) {
            copyOnWrite();
            ((Tracker$Message) this.instance).setNumber(value);
            return this;
        }

        public Builder clearNumber2() {
            copyOnWrite();
            ((Tracker$Message) this.instance).clearNumber();
            return this;
        }

        public boolean getDebug2() {
            return ((Tracker$Message) this.instance).getDebug();
        }

        public Builder setDebug2(boolean value) {
            copyOnWrite();
            ((Tracker$Message) this.instance).setDebug(value);
            return this;
        }

        public Builder clearDebug2() {
            copyOnWrite();
            ((Tracker$Message) this.instance).clearDebug();
            return this;
        }

        public ByteString getBody2() {
            return ((Tracker$Message) this.instance).getBody();
        }

        public Builder setBody2(ByteString value) {
            copyOnWrite();
            ((Tracker$Message) this.instance).setBody(value);
            return this;
        }

        public Builder clearBody2() {
            copyOnWrite();
            ((Tracker$Message) this.instance).clearBody();
            return this;
        }
    }

    static {
        Tracker$Message _instance = new Tracker$Message();
        DEFAULT_INSTANCE = _instance;
        GeneratedMessageLite.registerDefaultInstance(Tracker$Message.class, _instance);
    }

    private Tracker$Message() {
    }

    public MessageType getType() {
        MessageType result = MessageType.forNumber(this.type_);
        return result == null ? MessageType.UNRECOGNIZED : result;
    }

    private void setType(MessageType value) {
        this.type_ = value.getNumber();
    }

    private void clearType() {
        this.type_ = 0;
    }

    public int getTypeValue() {
        return this.type_;
    }

    private void setTypeValue(int value) {
        this.type_ = value;
    }

    private void setNumber(int value) {
        this.number_ = value;
    }

    private void clearNumber() {
        this.number_ = 0;
    }

    public int getNumber() {
        return this.number_;
    }

    public boolean getDebug() {
        return this.debug_;
    }

    private void setDebug(boolean value) {
        this.debug_ = value;
    }

    private void clearDebug() {
        this.debug_ = false;
    }

    public ByteString getBody() {
        return this.body_;
    }

    private void setBody(ByteString value) {
        Objects.requireNonNull(value);
        this.body_ = value;
    }

    private void clearBody() {
        this.body_ = getDefaultInstance().getBody();
    }

    public static Tracker$Message parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Tracker$Message parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Tracker$Message parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Tracker$Message parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Tracker$Message parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Tracker$Message parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Tracker$Message parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Tracker$Message parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Tracker$Message parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Tracker$Message parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Tracker$Message parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Tracker$Message parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(Tracker$Message prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Tracker$Message();
            case NEW_BUILDER:
                return new Builder(null);
            case BUILD_MESSAGE_INFO:
                {
                    Object[] fields = {"type_", "number_", "debug_", "body_"};
                    // Encoded field layout for the lite runtime schema.
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,
                            "\0\u0004\0\0\u0001\u0004\u0004\0\0\0\u0001\f\u0002\u0004\u0003\u0007\u0004\n", fields);
                }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                {
                    Parser<Tracker$Message> parser = PARSER;
                    if (parser == null) {
                        synchronized (Tracker$Message.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static Tracker$Message getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<Tracker$Message> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
