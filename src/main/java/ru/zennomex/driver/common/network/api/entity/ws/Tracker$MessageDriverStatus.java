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

import app.message.GeneratedMessageLiteSwitchMap;

public final class Tracker$MessageDriverStatus extends GeneratedMessageLite<Tracker$MessageDriverStatus, Tracker$MessageDriverStatus.Builder> implements MessageLiteOrBuilder {
    public static final int ACCURACY_OK_FIELD_NUMBER = 4;
    public static final int CURRENT_LOCATION_OK_FIELD_NUMBER = 1;
    private static final Tracker$MessageDriverStatus DEFAULT_INSTANCE;
    public static final int GPS_TIME_OK_FIELD_NUMBER = 3;
    public static final int LOCATION_OK_FIELD_NUMBER = 2;
    private static volatile Parser<Tracker$MessageDriverStatus> PARSER = null;
    private boolean accuracyOk_;
    private boolean currentLocationOk_;
    private boolean gpsTimeOk_;
    private boolean locationOk_;

    public static final class Builder extends GeneratedMessageLite.Builder<Tracker$MessageDriverStatus, Builder> implements MessageLiteOrBuilder {
        // Accessor constructor used by dynamicMethod for NEW_BUILDER.
        public Builder(GeneratedMessageLiteSwitchMap generatedMessageLiteSwitchMap) {
            this();
        }

        private Builder() {
            super(Tracker$MessageDriverStatus.DEFAULT_INSTANCE);
        }

        public boolean getCurrentLocationOk2() {
            return ((Tracker$MessageDriverStatus) this.instance).getCurrentLocationOk();
        }

        public Builder setCurrentLocationOk2(boolean value) {
            copyOnWrite();
            ((Tracker$MessageDriverStatus) this.instance).setCurrentLocationOk(value);
            return this;
        }

        public Builder clearCurrentLocationOk2() {
            copyOnWrite();
            ((Tracker$MessageDriverStatus) this.instance).clearCurrentLocationOk();
            return this;
        }

        public boolean getLocationOk2() {
            return ((Tracker$MessageDriverStatus) this.instance).getLocationOk();
        }

        public Builder setLocationOk2(boolean value) {
            copyOnWrite();
            ((Tracker$MessageDriverStatus) this.instance).setLocationOk(value);
            return this;
        }

        public Builder clearLocationOk2() {
            copyOnWrite();
            ((Tracker$MessageDriverStatus) this.instance).clearLocationOk();
            return this;
        }

        public boolean getGpsTimeOk2() {
            return ((Tracker$MessageDriverStatus) this.instance).getGpsTimeOk();
        }

        public Builder setGpsTimeOk2(boolean value) {
            copyOnWrite();
            ((Tracker$MessageDriverStatus) this.instance).setGpsTimeOk(value);
            return this;
        }

        public Builder clearGpsTimeOk2() {
            copyOnWrite();
            ((Tracker$MessageDriverStatus) this.instance).clearGpsTimeOk();
            return this;
        }

        public boolean getAccuracyOk2() {
            return ((Tracker$MessageDriverStatus) this.instance).getAccuracyOk();
        }

        public Builder setAccuracyOk2(boolean value) {
            copyOnWrite();
            ((Tracker$MessageDriverStatus) this.instance).setAccuracyOk(value);
            return this;
        }

        public Builder clearAccuracyOk2() {
            copyOnWrite();
            ((Tracker$MessageDriverStatus) this.instance).clearAccuracyOk();
            return this;
        }
    }

    static {
        Tracker$MessageDriverStatus _instance = new Tracker$MessageDriverStatus();
        DEFAULT_INSTANCE = _instance;
        GeneratedMessageLite.registerDefaultInstance(Tracker$MessageDriverStatus.class, _instance);
    }

    private Tracker$MessageDriverStatus() {
    }

    public boolean getCurrentLocationOk() {
        return this.currentLocationOk_;
    }

    private void setCurrentLocationOk(boolean value) {
        this.currentLocationOk_ = value;
    }

    private void clearCurrentLocationOk() {
        this.currentLocationOk_ = false;
    }

    public boolean getLocationOk() {
        return this.locationOk_;
    }

    private void setLocationOk(boolean value) {
        this.locationOk_ = value;
    }

    private void clearLocationOk() {
        this.locationOk_ = false;
    }

    public boolean getGpsTimeOk() {
        return this.gpsTimeOk_;
    }

    private void setGpsTimeOk(boolean value) {
        this.gpsTimeOk_ = value;
    }

    private void clearGpsTimeOk() {
        this.gpsTimeOk_ = false;
    }

    public boolean getAccuracyOk() {
        return this.accuracyOk_;
    }

    private void setAccuracyOk(boolean value) {
        this.accuracyOk_ = value;
    }

    private void clearAccuracyOk() {
        this.accuracyOk_ = false;
    }

    public static Tracker$MessageDriverStatus parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Tracker$MessageDriverStatus parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Tracker$MessageDriverStatus parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Tracker$MessageDriverStatus parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Tracker$MessageDriverStatus parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Tracker$MessageDriverStatus parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Tracker$MessageDriverStatus parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Tracker$MessageDriverStatus parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Tracker$MessageDriverStatus parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Tracker$MessageDriverStatus parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Tracker$MessageDriverStatus parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Tracker$MessageDriverStatus parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(Tracker$MessageDriverStatus prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Tracker$MessageDriverStatus();
            case NEW_BUILDER:
                return new Builder(null);
            case BUILD_MESSAGE_INFO:
                {
                    Object[] fields = {"currentLocationOk_", "locationOk_", "gpsTimeOk_", "accuracyOk_"};
                    // Encoded field layout for the lite runtime schema.
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,
                            "\0\u0004\0\0\u0001\u0004\u0004\0\0\0\u0001\u0007\u0002\u0007\u0003\u0007\u0004\u0007", fields);
                }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                {
                    Parser<Tracker$MessageDriverStatus> parser = PARSER;
                    if (parser == null) {
                        synchronized (Tracker$MessageDriverStatus.class) {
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

    public static Tracker$MessageDriverStatus getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<Tracker$MessageDriverStatus> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
