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

public final class Tracker$MessageOrderRiderLocation extends GeneratedMessageLite<Tracker$MessageOrderRiderLocation, Tracker$MessageOrderRiderLocation.Builder> implements MessageLiteOrBuilder {
    private static final Tracker$MessageOrderRiderLocation DEFAULT_INSTANCE;
    public static final int LOCATION_FIELD_NUMBER = 2;
    private static volatile Parser<Tracker$MessageOrderRiderLocation> PARSER = null;
    public static final int RIDER_HASH_ID_FIELD_NUMBER = 1;
    private Location location_;
    private String riderHashId_ = "";

    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<Tracker$MessageOrderRiderLocation, Builder> implements MessageLiteOrBuilder {
        // Constructor reachable from dynamicMethod; the argument is always null.
        public Builder(GeneratedMessageLiteSwitchMap switchMap) {
            this();
        }

        public Builder clearLocation2() {
            copyOnWrite();
            ((Tracker$MessageOrderRiderLocation) this.instance).clearLocation();
            return this;
        }

        public Builder clearRiderHashId2() {
            copyOnWrite();
            ((Tracker$MessageOrderRiderLocation) this.instance).clearRiderHashId();
            return this;
        }

        public Location getLocation2() {
            return ((Tracker$MessageOrderRiderLocation) this.instance).getLocation();
        }

        public String getRiderHashId2() {
            return ((Tracker$MessageOrderRiderLocation) this.instance).getRiderHashId();
        }

        public ByteString getRiderHashIdBytes2() {
            return ((Tracker$MessageOrderRiderLocation) this.instance).getRiderHashIdBytes();
        }

        public boolean hasLocation2() {
            return ((Tracker$MessageOrderRiderLocation) this.instance).hasLocation();
        }

        public Builder mergeLocation2(Location location) {
            copyOnWrite();
            ((Tracker$MessageOrderRiderLocation) this.instance).mergeLocation(location);
            return this;
        }

        public Builder setLocationBuilder(Location.Builder builder) {
            copyOnWrite();
            ((Tracker$MessageOrderRiderLocation) this.instance).setLocation((Location) builder.build());
            return this;
        }

        public Builder setLocation2(Location location) {
            copyOnWrite();
            ((Tracker$MessageOrderRiderLocation) this.instance).setLocation(location);
            return this;
        }

        public Builder setRiderHashId2(String value) {
            copyOnWrite();
            ((Tracker$MessageOrderRiderLocation) this.instance).setRiderHashId(value);
            return this;
        }

        public Builder setRiderHashIdBytes2(ByteString value) {
            copyOnWrite();
            ((Tracker$MessageOrderRiderLocation) this.instance).setRiderHashIdBytes(value);
            return this;
        }

        private Builder() {
            super(Tracker$MessageOrderRiderLocation.DEFAULT_INSTANCE);
        }
    }

    public static final class Location extends GeneratedMessageLite<Location, Location.Builder> implements MessageLiteOrBuilder {
        private static final Location DEFAULT_INSTANCE;
        public static final int LATITUDE_FIELD_NUMBER = 1;
        public static final int LONGITUDE_FIELD_NUMBER = 2;
        private static volatile Parser<Location> PARSER = null;
        public static final int TIME_FIELD_NUMBER = 3;
        private double latitude_;
        private double longitude_;
        private long time_;

        public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<Location, Builder> implements MessageLiteOrBuilder {
            // Constructor reachable from dynamicMethod; the argument is always null.
            public Builder(GeneratedMessageLiteSwitchMap switchMap) {
                this();
            }

            public Builder clearLatitude2() {
                copyOnWrite();
                ((Location) this.instance).clearLatitude();
                return this;
            }

            public Builder clearLongitude2() {
                copyOnWrite();
                ((Location) this.instance).clearLongitude();
                return this;
            }

            public Builder clearTime2() {
                copyOnWrite();
                ((Location) this.instance).clearTime();
                return this;
            }

            public double getLatitude2() {
                return ((Location) this.instance).getLatitude();
            }

            public double getLongitude2() {
                return ((Location) this.instance).getLongitude();
            }

            public long getTime2() {
                return ((Location) this.instance).getTime();
            }

            public Builder setLatitude2(double value) {
                copyOnWrite();
                ((Location) this.instance).setLatitude(value);
                return this;
            }

            public Builder setLongitude2(double value) {
                copyOnWrite();
                ((Location) this.instance).setLongitude(value);
                return this;
            }

            public Builder setTime2(long value) {
                copyOnWrite();
                ((Location) this.instance).setTime(value);
                return this;
            }

            private Builder() {
                super(Location.DEFAULT_INSTANCE);
            }
        }

        static {
            Location defaultInstance = new Location();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(Location.class, defaultInstance);
        }

        private Location() {
        }

        private void clearLatitude() {
            this.latitude_ = 0.0d;
        }

        private void clearLongitude() {
            this.longitude_ = 0.0d;
        }

        private void clearTime() {
            this.time_ = 0;
        }

        public static Location getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Location parseDelimitedFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static Location parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Parser<Location> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private void setLatitude(double value) {
            this.latitude_ = value;
        }

        private void setLongitude(double value) {
            this.longitude_ = value;
        }

        private void setTime(long value) {
            this.time_ = value;
        }

        @Override
        public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new Location();
                case NEW_BUILDER:
                    return new Builder(null);
                case BUILD_MESSAGE_INFO:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0000\u0002\u0000\u0003\u0002", new Object[]{"latitude_", "longitude_", "time_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<Location> parser = PARSER;
                    if (parser == null) {
                        synchronized (Location.class) {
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

        public double getLatitude() {
            return this.latitude_;
        }

        public double getLongitude() {
            return this.longitude_;
        }

        public long getTime() {
            return this.time_;
        }

        public static Builder newBuilder(Location location) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(location);
        }

        public static Location parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        public static Location parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Location parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Location parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Location parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Location parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Location parseFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static Location parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        public static Location parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static Location parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
    }

    static {
        Tracker$MessageOrderRiderLocation defaultInstance = new Tracker$MessageOrderRiderLocation();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(Tracker$MessageOrderRiderLocation.class, defaultInstance);
    }

    private Tracker$MessageOrderRiderLocation() {
    }

    private void clearLocation() {
        this.location_ = null;
    }

    private void clearRiderHashId() {
        this.riderHashId_ = getDefaultInstance().getRiderHashId();
    }

    public static Tracker$MessageOrderRiderLocation getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void mergeLocation(Location location) {
        Objects.requireNonNull(location);
        Location current = this.location_;
        if (current == null || current == Location.getDefaultInstance()) {
            this.location_ = location;
        } else {
            this.location_ = (Location) ((Location.Builder) Location.newBuilder(this.location_).mergeFrom(location)).buildPartial();
        }
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Tracker$MessageOrderRiderLocation parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static Tracker$MessageOrderRiderLocation parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser<Tracker$MessageOrderRiderLocation> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setLocation(Location location) {
        Objects.requireNonNull(location);
        this.location_ = location;
    }

    private void setRiderHashId(String value) {
        Objects.requireNonNull(value);
        this.riderHashId_ = value;
    }

    private void setRiderHashIdBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.riderHashId_ = value.toStringUtf8();
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Tracker$MessageOrderRiderLocation();
            case NEW_BUILDER:
                return new Builder(null);
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\t", new Object[]{"riderHashId_", "location_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<Tracker$MessageOrderRiderLocation> parser = PARSER;
                if (parser == null) {
                    synchronized (Tracker$MessageOrderRiderLocation.class) {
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

    public Location getLocation() {
        Location location = this.location_;
        return location == null ? Location.getDefaultInstance() : location;
    }

    public String getRiderHashId() {
        return this.riderHashId_;
    }

    public ByteString getRiderHashIdBytes() {
        return ByteString.copyFromUtf8(this.riderHashId_);
    }

    public boolean hasLocation() {
        return this.location_ != null;
    }

    public static Builder newBuilder(Tracker$MessageOrderRiderLocation prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Tracker$MessageOrderRiderLocation parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static Tracker$MessageOrderRiderLocation parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Tracker$MessageOrderRiderLocation parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Tracker$MessageOrderRiderLocation parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Tracker$MessageOrderRiderLocation parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Tracker$MessageOrderRiderLocation parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Tracker$MessageOrderRiderLocation parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static Tracker$MessageOrderRiderLocation parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static Tracker$MessageOrderRiderLocation parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Tracker$MessageOrderRiderLocation parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
}
