package ru.zennomex.driver.common.network.api.entity.ws;

import com.google.protobuf.AbstractMessageLite;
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

public final class Tracker$MessageLocation extends GeneratedMessageLite<ru.zennomex.driver.common.network.api.entity.ws.Tracker$MessageLocation, ru.zennomex.driver.common.network.api.entity.ws.Tracker$MessageLocation.Builder> implements MessageLiteOrBuilder {
    public static final int ATTRIBUTES_FIELD_NUMBER = 7;
    public static final int DIRECTION_FIELD_NUMBER = 3;
    public static final int IS_BUSY_FIELD_NUMBER = 6;
    public static final int LOCATION_FIELD_NUMBER = 1;
    public static final int ORDER_ID_FIELD_NUMBER = 5;
    private static volatile Parser<ru.zennomex.driver.common.network.api.entity.ws.Tracker$MessageLocation> PARSER = null;
    public static final int QUALITY_INFO_FIELD_NUMBER = 4;
    public static final int SPEED_FIELD_NUMBER = 2;
    private static final Tracker$MessageLocation DEFAULT_INSTANCE = new Tracker$MessageLocation();
    private Attributes attributes_;
    private double direction_;
    private boolean isBusy_;
    private Location location_;
    private String orderId_ = "";
    private QualityInfo qualityInfo_;
    private int speed_;

    static {
        GeneratedMessageLite.registerDefaultInstance(Tracker$MessageLocation.class, DEFAULT_INSTANCE);
    }

    private Tracker$MessageLocation() {
    }

    private void clearAttributes() {
        this.attributes_ = null;
    }

    private void clearDirection() {
        this.direction_ = 0.0d;
    }

    private void clearIsBusy() {
        this.isBusy_ = false;
    }

    private void clearLocation() {
        this.location_ = null;
    }

    private void clearOrderId() {
        this.orderId_ = getDefaultInstance().getOrderId();
    }

    private void clearQualityInfo() {
        this.qualityInfo_ = null;
    }

    private void clearSpeed() {
        this.speed_ = 0;
    }

    public static Tracker$MessageLocation getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void mergeAttributes(Attributes attributes) {
        Objects.requireNonNull(attributes);
        Attributes attributes2 = this.attributes_;
        if (attributes2 == null || attributes2 == Attributes.getDefaultInstance()) {
            this.attributes_ = attributes;
        } else {
            this.attributes_ = (Attributes) ((Attributes.Builder) Attributes.newBuilder(this.attributes_).mergeFrom(attributes)).buildPartial();
        }
    }

    private void mergeLocation(Location location) {
        Objects.requireNonNull(location);
        Location location2 = this.location_;
        if (location2 == null || location2 == Location.getDefaultInstance()) {
            this.location_ = location;
        } else {
            this.location_ = (Location) ((Location.Builder) Location.newBuilder(this.location_).mergeFrom(location)).buildPartial();
        }
    }

    private void mergeQualityInfo(QualityInfo qualityInfo) {
        Objects.requireNonNull(qualityInfo);
        QualityInfo qualityInfo2 = this.qualityInfo_;
        if (qualityInfo2 == null || qualityInfo2 == QualityInfo.getDefaultInstance()) {
            this.qualityInfo_ = qualityInfo;
        } else {
            this.qualityInfo_ = (QualityInfo) ((ru.zennomex.driver.common.network.api.entity.ws.Tracker$MessageLocation.QualityInfo.Builder) QualityInfo.newBuilder(this.qualityInfo_).mergeFrom(qualityInfo)).buildPartial();
        }
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(Tracker$MessageLocation messageLocation) {
        return DEFAULT_INSTANCE.createBuilder(messageLocation);
    }

    public static Tracker$MessageLocation parseDelimitedFrom(InputStream inputStream) throws IOException {
        return (Tracker$MessageLocation) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static Tracker$MessageLocation parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (Tracker$MessageLocation) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static Tracker$MessageLocation parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return (Tracker$MessageLocation) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Tracker$MessageLocation parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Tracker$MessageLocation) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static Tracker$MessageLocation parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return (Tracker$MessageLocation) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static Tracker$MessageLocation parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Tracker$MessageLocation) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
    }

    public static Tracker$MessageLocation parseFrom(CodedInputStream codedInputStream) throws IOException {
        return (Tracker$MessageLocation) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static Tracker$MessageLocation parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (Tracker$MessageLocation) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistry);
    }

    public static Tracker$MessageLocation parseFrom(InputStream inputStream) throws IOException {
        return (Tracker$MessageLocation) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static Tracker$MessageLocation parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (Tracker$MessageLocation) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static Tracker$MessageLocation parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return (Tracker$MessageLocation) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static Tracker$MessageLocation parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Tracker$MessageLocation) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistry);
    }

    public static Parser<Tracker$MessageLocation> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setAttributes(Attributes attributes) {
        Objects.requireNonNull(attributes);
        this.attributes_ = attributes;
    }

    private void setDirection(double d) {
        this.direction_ = d;
    }

    private void setIsBusy(boolean z) {
        this.isBusy_ = z;
    }

    private void setLocation(Location location) {
        Objects.requireNonNull(location);
        this.location_ = location;
    }

    private void setOrderId(String str) {
        Objects.requireNonNull(str);
        this.orderId_ = str;
    }

    private void setOrderIdBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.orderId_ = byteString.toStringUtf8();
    }

    private void setQualityInfo(QualityInfo qualityInfo) {
        Objects.requireNonNull(qualityInfo);
        this.qualityInfo_ = qualityInfo;
    }

    private void setSpeed(int i) {
        this.speed_ = i;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object obj, Object obj2) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Tracker$MessageLocation();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                // Encoded field layout for the lite runtime, matching the field names in order
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0007\0\0\u0001\u0007\u0007\0\0\0\u0001\t\u0002\u0004\u0003\0\u0004\t\u0005\u0208\u0006\u0007\u0007\t", new Object[]{"location_", "speed_", "direction_", "qualityInfo_", "orderId_", "isBusy_", "attributes_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<ru.zennomex.driver.common.network.api.entity.ws.Tracker$MessageLocation> parser = PARSER;
                if (parser == null) {
                    synchronized (Tracker$MessageLocation.class) {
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

    public Attributes getAttributes() {
        Attributes attributes = this.attributes_;
        return attributes == null ? Attributes.getDefaultInstance() : attributes;
    }

    public double getDirection() {
        return this.direction_;
    }

    public boolean getIsBusy() {
        return this.isBusy_;
    }

    public Location getLocation() {
        Location location = this.location_;
        return location == null ? Location.getDefaultInstance() : location;
    }

    public String getOrderId() {
        return this.orderId_;
    }

    public ByteString getOrderIdBytes() {
        return ByteString.copyFromUtf8(this.orderId_);
    }

    public QualityInfo getQualityInfo() {
        QualityInfo qualityInfo = this.qualityInfo_;
        return qualityInfo == null ? QualityInfo.getDefaultInstance() : qualityInfo;
    }

    public int getSpeed() {
        return this.speed_;
    }

    public boolean hasAttributes() {
        return this.attributes_ != null;
    }

    public boolean hasLocation() {
        return this.location_ != null;
    }

    public boolean hasQualityInfo() {
        return this.qualityInfo_ != null;
    }

    public static final class Attributes extends GeneratedMessageLite<ru.zennomex.driver.common.network.api.entity.ws.Tracker$MessageLocation.Attributes, ru.zennomex.driver.common.network.api.entity.ws.Tracker$MessageLocation.Attributes.Builder> implements MessageLiteOrBuilder {
        public static final int AUTOGET_FIELD_NUMBER = 1;
        public static final int IS_ARCHIVE_FIELD_NUMBER = 3;
        private static volatile Parser<ru.zennomex.driver.common.network.api.entity.ws.Tracker$MessageLocation.Attributes> PARSER = null;
        public static final int TOKEN_STATUS_FIELD_NUMBER = 2;
        private static final Attributes DEFAULT_INSTANCE = new Attributes();
        private String autoget_ = "";
        private boolean isArchive_;
        private String tokenStatus_ = "";

        static {
            GeneratedMessageLite.registerDefaultInstance(Attributes.class, DEFAULT_INSTANCE);
        }

        private Attributes() {
        }

        private void clearAutoget() {
            this.autoget_ = getDefaultInstance().getAutoget();
        }

        private void clearIsArchive() {
            this.isArchive_ = false;
        }

        private void clearTokenStatus() {
            this.tokenStatus_ = getDefaultInstance().getTokenStatus();
        }

        public static Attributes getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(Attributes attributes) {
            return DEFAULT_INSTANCE.createBuilder(attributes);
        }

        public static Attributes parseDelimitedFrom(InputStream inputStream) throws IOException {
            return (Attributes) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static Attributes parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (Attributes) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        public static Attributes parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return (Attributes) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
        }

        public static Attributes parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (Attributes) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
        }

        public static Attributes parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return (Attributes) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
        }

        public static Attributes parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (Attributes) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
        }

        public static Attributes parseFrom(CodedInputStream codedInputStream) throws IOException {
            return (Attributes) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
        }

        public static Attributes parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (Attributes) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistry);
        }

        public static Attributes parseFrom(InputStream inputStream) throws IOException {
            return (Attributes) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static Attributes parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (Attributes) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        public static Attributes parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
            return (Attributes) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
        }

        public static Attributes parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (Attributes) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistry);
        }

        public static Parser<Attributes> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private void setAutoget(String str) {
            Objects.requireNonNull(str);
            this.autoget_ = str;
        }

        private void setAutogetBytes(ByteString byteString) {
            AbstractMessageLite.checkByteStringIsUtf8(byteString);
            this.autoget_ = byteString.toStringUtf8();
        }

        private void setIsArchive(boolean z) {
            this.isArchive_ = z;
        }

        private void setTokenStatus(String str) {
            Objects.requireNonNull(str);
            this.tokenStatus_ = str;
        }

        private void setTokenStatusBytes(ByteString byteString) {
            AbstractMessageLite.checkByteStringIsUtf8(byteString);
            this.tokenStatus_ = byteString.toStringUtf8();
        }

        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object obj, Object obj2) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new Attributes();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    // Encoded field layout for the lite runtime, matching the field names in order
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0003\0\0\u0001\u0003\u0003\0\0\0\u0001\u0208\u0002\u0208\u0003\u0007", new Object[]{"autoget_", "tokenStatus_", "isArchive_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<ru.zennomex.driver.common.network.api.entity.ws.Tracker$MessageLocation.Attributes> parser = PARSER;
                    if (parser == null) {
                        synchronized (Attributes.class) {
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

        public String getAutoget() {
            return this.autoget_;
        }

        public ByteString getAutogetBytes() {
            return ByteString.copyFromUtf8(this.autoget_);
        }

        public boolean getIsArchive() {
            return this.isArchive_;
        }

        public String getTokenStatus() {
            return this.tokenStatus_;
        }

        public ByteString getTokenStatusBytes() {
            return ByteString.copyFromUtf8(this.tokenStatus_);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<ru.zennomex.driver.common.network.api.entity.ws.Tracker$MessageLocation.Attributes, ru.zennomex.driver.common.network.api.entity.ws.Tracker$MessageLocation.Attributes.Builder> implements MessageLiteOrBuilder {
            private Builder() {
                super(Attributes.DEFAULT_INSTANCE);
            }

            public Builder clearAutoget() {
                copyOnWrite();
                ((Attributes) this.instance).clearAutoget();
                return this;
            }

            public Builder clearIsArchive() {
                copyOnWrite();
                ((Attributes) this.instance).clearIsArchive();
                return this;
            }

            public Builder clearTokenStatus() {
                copyOnWrite();
                ((Attributes) this.instance).clearTokenStatus();
                return this;
            }

            public String getAutoget() {
                return ((Attributes) this.instance).getAutoget();
            }

            public ByteString getAutogetBytes() {
                return ((Attributes) this.instance).getAutogetBytes();
            }

            public boolean getIsArchive() {
                return ((Attributes) this.instance).getIsArchive();
            }

            public String getTokenStatus() {
                return ((Attributes) this.instance).getTokenStatus();
            }

            public ByteString getTokenStatusBytes() {
                return ((Attributes) this.instance).getTokenStatusBytes();
            }

            public Builder setAutoget(String str) {
                copyOnWrite();
                ((Attributes) this.instance).setAutoget(str);
                return this;
            }

            public Builder setAutogetBytes(ByteString byteString) {
                copyOnWrite();
                ((Attributes) this.instance).setAutogetBytes(byteString);
                return this;
            }

            public Builder setIsArchive(boolean z) {
                copyOnWrite();
                ((Attributes) this.instance).setIsArchive(z);
                return this;
            }

            public Builder setTokenStatus(String str) {
                copyOnWrite();
                ((Attributes) this.instance).setTokenStatus(str);
                return this;
            }

            public Builder setTokenStatusBytes(ByteString byteString) {
                copyOnWrite();
                ((Attributes) this.instance).setTokenStatusBytes(byteString);
                return this;
            }
        }
    }

    public static final class Location extends GeneratedMessageLite<ru.zennomex.driver.common.network.api.entity.ws.Tracker$MessageLocation.Location, ru.zennomex.driver.common.network.api.entity.ws.Tracker$MessageLocation.Location.Builder> implements MessageLiteOrBuilder {
        public static final int ALTITUDE_FIELD_NUMBER = 4;
        public static final int LATITUDE_FIELD_NUMBER = 1;
        public static final int LONGITUDE_FIELD_NUMBER = 2;
        private static volatile Parser<Location> PARSER = null;
        public static final int TIME_FIELD_NUMBER = 3;
        private static final Location DEFAULT_INSTANCE = new Location();
        private double altitude_;
        private double latitude_;
        private double longitude_;
        private long time_;

        static {
            GeneratedMessageLite.registerDefaultInstance(Location.class, DEFAULT_INSTANCE);
        }

        private Location() {
        }

        private void clearAltitude() {
            this.altitude_ = 0.0d;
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
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(Location location) {
            return DEFAULT_INSTANCE.createBuilder(location);
        }

        public static Location parseDelimitedFrom(InputStream inputStream) throws IOException {
            return (Location) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static Location parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (Location) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        public static Location parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return (Location) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
        }

        public static Location parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (Location) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
        }

        public static Location parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return (Location) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
        }

        public static Location parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (Location) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
        }

        public static Location parseFrom(CodedInputStream codedInputStream) throws IOException {
            return (Location) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
        }

        public static Location parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (Location) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistry);
        }

        public static Location parseFrom(InputStream inputStream) throws IOException {
            return (Location) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static Location parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (Location) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        public static Location parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
            return (Location) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
        }

        public static Location parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (Location) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistry);
        }

        public static Parser<Location> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private void setAltitude(double d) {
            this.altitude_ = d;
        }

        private void setLatitude(double d) {
            this.latitude_ = d;
        }

        private void setLongitude(double d) {
            this.longitude_ = d;
        }

        private void setTime(long j) {
            this.time_ = j;
        }

        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object obj, Object obj2) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new Location();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    // Encoded field layout for the lite runtime, matching the field names in order
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0004\0\0\u0001\u0004\u0004\0\0\0\u0001\0\u0002\0\u0003\u0002\u0004\0", new Object[]{"latitude_", "longitude_", "time_", "altitude_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<Location> parser = PARSER;
                    if (parser == null) {
                        synchronized (Location.class) {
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

        public double getAltitude() {
            return this.altitude_;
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

        public static final class Builder extends GeneratedMessageLite.Builder<ru.zennomex.driver.common.network.api.entity.ws.Tracker$MessageLocation.Location, ru.zennomex.driver.common.network.api.entity.ws.Tracker$MessageLocation.Location.Builder> implements MessageLiteOrBuilder {
            private Builder() {
                super(Location.DEFAULT_INSTANCE);
            }

            public Builder clearAltitude() {
                copyOnWrite();
                ((Location) this.instance).clearAltitude();
                return this;
            }

            public Builder clearLatitude() {
                copyOnWrite();
                ((Location) this.instance).clearLatitude();
                return this;
            }

            public Builder clearLongitude() {
                copyOnWrite();
                ((Location) this.instance).clearLongitude();
                return this;
            }

            public Builder clearTime() {
                copyOnWrite();
                ((Location) this.instance).clearTime();
                return this;
            }

            public double getAltitude() {
                return ((Location) this.instance).getAltitude();
            }

            public double getLatitude() {
                return ((Location) this.instance).getLatitude();
            }

            public double getLongitude() {
                return ((Location) this.instance).getLongitude();
            }

            public long getTime() {
                return ((Location) this.instance).getTime();
            }

            public Builder setAltitude(double d) {
                copyOnWrite();
                ((Location) this.instance).setAltitude(d);
                return this;
            }

            public Builder setLatitude(double d) {
                copyOnWrite();
                ((Location) this.instance).setLatitude(d);
                return this;
            }

            public Builder setLongitude(double d) {
                copyOnWrite();
                ((Location) this.instance).setLongitude(d);
                return this;
            }

            public Builder setTime(long j) {
                copyOnWrite();
                ((Location) this.instance).setTime(j);
                return this;
            }
        }
    }

    public static final class QualityInfo extends GeneratedMessageLite<ru.zennomex.driver.common.network.api.entity.ws.Tracker$MessageLocation.QualityInfo, ru.zennomex.driver.common.network.api.entity.ws.Tracker$MessageLocation.QualityInfo.Builder> implements MessageLiteOrBuilder {
        public static final int ACCURACY_FIELD_NUMBER = 3;
        public static final int ALTITUDE_FIELD_NUMBER = 8;
        public static final int ELAPSED_BASED_TIME_FIELD_NUMBER = 9;
        public static final int LOCATION_ADJUSTED_FIELD_NUMBER = 5;
        private static volatile Parser<ru.zennomex.driver.common.network.api.entity.ws.Tracker$MessageLocation.QualityInfo> PARSER = null;
        public static final int QUALITY_FIELD_NUMBER = 2;
        public static final int RAW_TIME_FIELD_NUMBER = 6;
        public static final int SINCE_LAST_FIX_FIELD_NUMBER = 4;
        public static final int SOURCE_FIELD_NUMBER = 1;
        public static final int SPEED_FIELD_NUMBER = 7;
        private static final QualityInfo DEFAULT_INSTANCE = new QualityInfo();
        private double accuracy_;
        private AltitudeQuality altitude_;
        private long elapsedBasedTime_;
        private Location locationAdjusted_;
        private int quality_;
        private long rawTime_;
        private int sinceLastFix_;
        private int source_;
        private SpeedQuality speed_;

        static {
            GeneratedMessageLite.registerDefaultInstance(QualityInfo.class, DEFAULT_INSTANCE);
        }

        private QualityInfo() {
        }

        private void clearAccuracy() {
            this.accuracy_ = 0.0d;
        }

        private void clearAltitude() {
            this.altitude_ = null;
        }

        private void clearElapsedBasedTime() {
            this.elapsedBasedTime_ = 0;
        }

        private void clearLocationAdjusted() {
            this.locationAdjusted_ = null;
        }

        private void clearQuality() {
            this.quality_ = 0;
        }

        private void clearRawTime() {
            this.rawTime_ = 0;
        }

        private void clearSinceLastFix() {
            this.sinceLastFix_ = 0;
        }

        private void clearSource() {
            this.source_ = 0;
        }

        private void clearSpeed() {
            this.speed_ = null;
        }

        public static QualityInfo getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private void mergeAltitude(AltitudeQuality altitudeQuality) {
            Objects.requireNonNull(altitudeQuality);
            AltitudeQuality altitudeQuality2 = this.altitude_;
            if (altitudeQuality2 == null || altitudeQuality2 == AltitudeQuality.getDefaultInstance()) {
                this.altitude_ = altitudeQuality;
            } else {
                this.altitude_ = (AltitudeQuality) ((AltitudeQuality.Builder) AltitudeQuality.newBuilder(this.altitude_).mergeFrom(altitudeQuality)).buildPartial();
            }
        }

        private void mergeLocationAdjusted(Location location) {
            Objects.requireNonNull(location);
            Location location2 = this.locationAdjusted_;
            if (location2 == null || location2 == Location.getDefaultInstance()) {
                this.locationAdjusted_ = location;
            } else {
                this.locationAdjusted_ = (Location) ((ru.zennomex.driver.common.network.api.entity.ws.Tracker$MessageLocation.Location.Builder) Location.newBuilder(this.locationAdjusted_).mergeFrom(location)).buildPartial();
            }
        }

        private void mergeSpeed(SpeedQuality speedQuality) {
            Objects.requireNonNull(speedQuality);
            SpeedQuality speedQuality2 = this.speed_;
            if (speedQuality2 == null || speedQuality2 == SpeedQuality.getDefaultInstance()) {
                this.speed_ = speedQuality;
            } else {
                this.speed_ = (SpeedQuality) ((SpeedQuality.Builder) SpeedQuality.newBuilder(this.speed_).mergeFrom(speedQuality)).buildPartial();
            }
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(QualityInfo qualityInfo) {
            return DEFAULT_INSTANCE.createBuilder(qualityInfo);
        }

        public static QualityInfo parseDelimitedFrom(InputStream inputStream) throws IOException {
            return (QualityInfo) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static QualityInfo parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (QualityInfo) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        public static QualityInfo parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return (QualityInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
        }

        public static QualityInfo parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (QualityInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
        }

        public static QualityInfo parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return (QualityInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
        }

        public static QualityInfo parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (QualityInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
        }

        public static QualityInfo parseFrom(CodedInputStream codedInputStream) throws IOException {
            return (QualityInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
        }

        public static QualityInfo parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (QualityInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistry);
        }

        public static QualityInfo parseFrom(InputStream inputStream) throws IOException {
            return (QualityInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static QualityInfo parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (QualityInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        public static QualityInfo parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
            return (QualityInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
        }

        public static QualityInfo parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (QualityInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistry);
        }

        public static Parser<QualityInfo> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private void setAccuracy(double d) {
            this.accuracy_ = d;
        }

        private void setAltitude(AltitudeQuality altitudeQuality) {
            Objects.requireNonNull(altitudeQuality);
            this.altitude_ = altitudeQuality;
        }

        private void setElapsedBasedTime(long j) {
            this.elapsedBasedTime_ = j;
        }

        private void setLocationAdjusted(Location location) {
            Objects.requireNonNull(location);
            this.locationAdjusted_ = location;
        }

        private void setQuality(int i) {
            this.quality_ = i;
        }

        private void setRawTime(long j) {
            this.rawTime_ = j;
        }

        private void setSinceLastFix(int i) {
            this.sinceLastFix_ = i;
        }

        private void setSource(LocationSource2 locationSource2) {
            this.source_ = locationSource2.getNumber();
        }

        private void setSourceValue(int i) {
            this.source_ = i;
        }

        private void setSpeed(SpeedQuality speedQuality) {
            Objects.requireNonNull(speedQuality);
            this.speed_ = speedQuality;
        }

        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object obj, Object obj2) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new QualityInfo();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    // Encoded field layout for the lite runtime, matching the field names in order
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\t\0\0\u0001\t\t\0\0\0\u0001\f\u0002\u0004\u0003\0\u0004\u0004\u0005\t\u0006\u0002\u0007\t\b\t\t\u0002", new Object[]{"source_", "quality_", "accuracy_", "sinceLastFix_", "locationAdjusted_", "rawTime_", "speed_", "altitude_", "elapsedBasedTime_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<ru.zennomex.driver.common.network.api.entity.ws.Tracker$MessageLocation.QualityInfo> parser = PARSER;
                    if (parser == null) {
                        synchronized (QualityInfo.class) {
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

        public double getAccuracy() {
            return this.accuracy_;
        }

        public AltitudeQuality getAltitude() {
            AltitudeQuality altitudeQuality = this.altitude_;
            return altitudeQuality == null ? AltitudeQuality.getDefaultInstance() : altitudeQuality;
        }

        public long getElapsedBasedTime() {
            return this.elapsedBasedTime_;
        }

        public Location getLocationAdjusted() {
            Location location = this.locationAdjusted_;
            return location == null ? Location.getDefaultInstance() : location;
        }

        public int getQuality() {
            return this.quality_;
        }

        public long getRawTime() {
            return this.rawTime_;
        }

        public int getSinceLastFix() {
            return this.sinceLastFix_;
        }

        public LocationSource2 getSource() {
            LocationSource2 forNumber = LocationSource2.forNumber(this.source_);
            return forNumber == null ? LocationSource2.UNRECOGNIZED : forNumber;
        }

        public int getSourceValue() {
            return this.source_;
        }

        public SpeedQuality getSpeed() {
            SpeedQuality speedQuality = this.speed_;
            return speedQuality == null ? SpeedQuality.getDefaultInstance() : speedQuality;
        }

        public boolean hasAltitude() {
            return this.altitude_ != null;
        }

        public boolean hasLocationAdjusted() {
            return this.locationAdjusted_ != null;
        }

        public boolean hasSpeed() {
            return this.speed_ != null;
        }

        public static final class Builder extends GeneratedMessageLite.Builder<ru.zennomex.driver.common.network.api.entity.ws.Tracker$MessageLocation.QualityInfo, ru.zennomex.driver.common.network.api.entity.ws.Tracker$MessageLocation.QualityInfo.Builder> implements MessageLiteOrBuilder {
            private Builder() {
                super(QualityInfo.DEFAULT_INSTANCE);
            }

            public Builder clearAccuracy() {
                copyOnWrite();
                ((QualityInfo) this.instance).clearAccuracy();
                return this;
            }

            public Builder clearAltitude() {
                copyOnWrite();
                ((QualityInfo) this.instance).clearAltitude();
                return this;
            }

            public Builder clearElapsedBasedTime() {
                copyOnWrite();
                ((QualityInfo) this.instance).clearElapsedBasedTime();
                return this;
            }

            public Builder clearLocationAdjusted() {
                copyOnWrite();
                ((QualityInfo) this.instance).clearLocationAdjusted();
                return this;
            }

            public Builder clearQuality() {
                copyOnWrite();
                ((QualityInfo) this.instance).clearQuality();
                return this;
            }

            public Builder clearRawTime() {
                copyOnWrite();
                ((QualityInfo) this.instance).clearRawTime();
                return this;
            }

            public Builder clearSinceLastFix() {
                copyOnWrite();
                ((QualityInfo) this.instance).clearSinceLastFix();
                return this;
            }

            public Builder clearSource() {
                copyOnWrite();
                ((QualityInfo) this.instance).clearSource();
                return this;
            }

            public Builder clearSpeed() {
                copyOnWrite();
                ((QualityInfo) this.instance).clearSpeed();
                return this;
            }

            public double getAccuracy() {
                return ((QualityInfo) this.instance).getAccuracy();
            }

            public AltitudeQuality getAltitude() {
                return ((QualityInfo) this.instance).getAltitude();
            }

            public long getElapsedBasedTime() {
                return ((QualityInfo) this.instance).getElapsedBasedTime();
            }

            public Location getLocationAdjusted() {
                return ((QualityInfo) this.instance).getLocationAdjusted();
            }

            public int getQuality() {
                return ((QualityInfo) this.instance).getQuality();
            }

            public long getRawTime() {
                return ((QualityInfo) this.instance).getRawTime();
            }

            public int getSinceLastFix() {
                return ((QualityInfo) this.instance).getSinceLastFix();
            }

            public LocationSource2 getSource() {
                return ((QualityInfo) this.instance).getSource();
            }

            public int getSourceValue() {
                return ((QualityInfo) this.instance).getSourceValue();
            }

            public SpeedQuality getSpeed() {
                return ((QualityInfo) this.instance).getSpeed();
            }

            public boolean hasAltitude() {
                return ((QualityInfo) this.instance).hasAltitude();
            }

            public boolean hasLocationAdjusted() {
                return ((QualityInfo) this.instance).hasLocationAdjusted();
            }

            public boolean hasSpeed() {
                return ((QualityInfo) this.instance).hasSpeed();
            }

            public Builder mergeAltitude(AltitudeQuality altitudeQuality) {
                copyOnWrite();
                ((QualityInfo) this.instance).mergeAltitude(altitudeQuality);
                return this;
            }

            public Builder mergeLocationAdjusted(Location location) {
                copyOnWrite();
                ((QualityInfo) this.instance).mergeLocationAdjusted(location);
                return this;
            }

            public Builder mergeSpeed(SpeedQuality speedQuality) {
                copyOnWrite();
                ((QualityInfo) this.instance).mergeSpeed(speedQuality);
                return this;
            }

            public Builder setAccuracy(double d) {
                copyOnWrite();
                ((QualityInfo) this.instance).setAccuracy(d);
                return this;
            }

            public Builder setAltitude(AltitudeQuality.Builder builder) {
                copyOnWrite();
                ((QualityInfo) this.instance).setAltitude((AltitudeQuality) builder.build());
                return this;
            }

            public Builder setAltitude(AltitudeQuality altitudeQuality) {
                copyOnWrite();
                ((QualityInfo) this.instance).setAltitude(altitudeQuality);
                return this;
            }

            public Builder setElapsedBasedTime(long j) {
                copyOnWrite();
                ((QualityInfo) this.instance).setElapsedBasedTime(j);
                return this;
            }

            public Builder setLocationAdjusted(Location.Builder builder) {
                copyOnWrite();
                ((QualityInfo) this.instance).setLocationAdjusted((Location) builder.build());
                return this;
            }

            public Builder setLocationAdjusted(Location location) {
                copyOnWrite();
                ((QualityInfo) this.instance).setLocationAdjusted(location);
                return this;
            }

            public Builder setQuality(int i) {
                copyOnWrite();
                ((QualityInfo) this.instance).setQuality(i);
                return this;
            }

            public Builder setRawTime(long j) {
                copyOnWrite();
                ((QualityInfo) this.instance).setRawTime(j);
                return this;
            }

            public Builder setSinceLastFix(int i) {
                copyOnWrite();
                ((QualityInfo) this.instance).setSinceLastFix(i);
                return this;
            }

            public Builder setSource(LocationSource2 locationSource2) {
                copyOnWrite();
                ((QualityInfo) this.instance).setSource(locationSource2);
                return this;
            }

            public Builder setSourceValue(int i) {
                copyOnWrite();
                ((QualityInfo) this.instance).setSourceValue(i);
                return this;
            }

            public Builder setSpeed(SpeedQuality.Builder builder) {
                copyOnWrite();
                ((QualityInfo) this.instance).setSpeed((SpeedQuality) builder.build());
                return this;
            }

            public Builder setSpeed(SpeedQuality speedQuality) {
                copyOnWrite();
                ((QualityInfo) this.instance).setSpeed(speedQuality);
                return this;
            }
        }
    }

    public static final class SpeedQuality extends GeneratedMessageLite<ru.zennomex.driver.common.network.api.entity.ws.Tracker$MessageLocation.SpeedQuality, ru.zennomex.driver.common.network.api.entity.ws.Tracker$MessageLocation.SpeedQuality.Builder> implements MessageLiteOrBuilder {
        public static final int ACCURACY_FIELD_NUMBER = 3;
        public static final int HASACCURACY_FIELD_NUMBER = 2;
        public static final int HASSPEED_FIELD_NUMBER = 1;
        private static volatile Parser<ru.zennomex.driver.common.network.api.entity.ws.Tracker$MessageLocation.SpeedQuality> PARSER;
        private static final SpeedQuality DEFAULT_INSTANCE = new SpeedQuality();
        private double accuracy_;
        private boolean hasAccuracy_;
        private boolean hasSpeed_;

        static {
            GeneratedMessageLite.registerDefaultInstance(SpeedQuality.class, DEFAULT_INSTANCE);
        }

        private SpeedQuality() {
        }

        private void clearAccuracy() {
            this.accuracy_ = 0.0d;
        }

        private void clearHasAccuracy() {
            this.hasAccuracy_ = false;
        }

        private void clearHasSpeed() {
            this.hasSpeed_ = false;
        }

        public static SpeedQuality getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(SpeedQuality speedQuality) {
            return DEFAULT_INSTANCE.createBuilder(speedQuality);
        }

        public static SpeedQuality parseDelimitedFrom(InputStream inputStream) throws IOException {
            return (SpeedQuality) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static SpeedQuality parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (SpeedQuality) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        public static SpeedQuality parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return (SpeedQuality) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
        }

        public static SpeedQuality parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (SpeedQuality) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
        }

        public static SpeedQuality parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return (SpeedQuality) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
        }

        public static SpeedQuality parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (SpeedQuality) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
        }

        public static SpeedQuality parseFrom(CodedInputStream codedInputStream) throws IOException {
            return (SpeedQuality) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
        }

        public static SpeedQuality parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (SpeedQuality) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistry);
        }

        public static SpeedQuality parseFrom(InputStream inputStream) throws IOException {
            return (SpeedQuality) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static SpeedQuality parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (SpeedQuality) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        public static SpeedQuality parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
            return (SpeedQuality) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
        }

        public static SpeedQuality parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (SpeedQuality) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistry);
        }

        public static Parser<SpeedQuality> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private void setAccuracy(double d) {
            this.accuracy_ = d;
        }

        private void setHasAccuracy(boolean z) {
            this.hasAccuracy_ = z;
        }

        private void setHasSpeed(boolean z) {
            this.hasSpeed_ = z;
        }

        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object obj, Object obj2) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new SpeedQuality();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    // Encoded field layout for the lite runtime, matching the field names in order
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0003\0\0\u0001\u0003\u0003\0\0\0\u0001\u0007\u0002\u0007\u0003\0", new Object[]{"hasSpeed_", "hasAccuracy_", "accuracy_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<ru.zennomex.driver.common.network.api.entity.ws.Tracker$MessageLocation.SpeedQuality> parser = PARSER;
                    if (parser == null) {
                        synchronized (SpeedQuality.class) {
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

        public double getAccuracy() {
            return this.accuracy_;
        }

        public boolean getHasAccuracy() {
            return this.hasAccuracy_;
        }

        public boolean getHasSpeed() {
            return this.hasSpeed_;
        }

        public static final class Builder extends GeneratedMessageLite.Builder<ru.zennomex.driver.common.network.api.entity.ws.Tracker$MessageLocation.SpeedQuality, ru.zennomex.driver.common.network.api.entity.ws.Tracker$MessageLocation.SpeedQuality.Builder> implements MessageLiteOrBuilder {
            private Builder() {
                super(SpeedQuality.DEFAULT_INSTANCE);
            }

            public Builder clearAccuracy() {
                copyOnWrite();
                ((SpeedQuality) this.instance).clearAccuracy();
                return this;
            }

            public Builder clearHasAccuracy() {
                copyOnWrite();
                ((SpeedQuality) this.instance).clearHasAccuracy();
                return this;
            }

            public Builder clearHasSpeed() {
                copyOnWrite();
                ((SpeedQuality) this.instance).clearHasSpeed();
                return this;
            }

            public double getAccuracy() {
                return ((SpeedQuality) this.instance).getAccuracy();
            }

            public boolean getHasAccuracy() {
                return ((SpeedQuality) this.instance).getHasAccuracy();
            }

            public boolean getHasSpeed() {
                return ((SpeedQuality) this.instance).getHasSpeed();
            }

            public Builder setAccuracy(double d) {
                copyOnWrite();
                ((SpeedQuality) this.instance).setAccuracy(d);
                return this;
            }

            public Builder setHasAccuracy(boolean z) {
                copyOnWrite();
                ((SpeedQuality) this.instance).setHasAccuracy(z);
                return this;
            }

            public Builder setHasSpeed(boolean z) {
                copyOnWrite();
                ((SpeedQuality) this.instance).setHasSpeed(z);
                return this;
            }
        }
    }

    public static final class AltitudeQuality extends GeneratedMessageLite<ru.zennomex.driver.common.network.api.entity.ws.Tracker$MessageLocation.AltitudeQuality, ru.zennomex.driver.common.network.api.entity.ws.Tracker$MessageLocation.AltitudeQuality.Builder> implements MessageLiteOrBuilder {
        public static final int ACCURACY_FIELD_NUMBER = 3;
        public static final int HASACCURACY_FIELD_NUMBER = 2;
        public static final int HASALTITUDE_FIELD_NUMBER = 1;
        private static volatile Parser<ru.zennomex.driver.common.network.api.entity.ws.Tracker$MessageLocation.AltitudeQuality> PARSER;
        private static final AltitudeQuality DEFAULT_INSTANCE = new AltitudeQuality();
        private double accuracy_;
        private boolean hasAccuracy_;
        private boolean hasAltitude_;

        static {
            GeneratedMessageLite.registerDefaultInstance(AltitudeQuality.class, DEFAULT_INSTANCE);
        }

        private AltitudeQuality() {
        }

        private void clearAccuracy() {
            this.accuracy_ = 0.0d;
        }

        private void clearHasAccuracy() {
            this.hasAccuracy_ = false;
        }

        private void clearHasAltitude() {
            this.hasAltitude_ = false;
        }

        public static AltitudeQuality getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(AltitudeQuality altitudeQuality) {
            return DEFAULT_INSTANCE.createBuilder(altitudeQuality);
        }

        public static AltitudeQuality parseDelimitedFrom(InputStream inputStream) throws IOException {
            return (AltitudeQuality) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static AltitudeQuality parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (AltitudeQuality) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        public static AltitudeQuality parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return (AltitudeQuality) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
        }

        public static AltitudeQuality parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (AltitudeQuality) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
        }

        public static AltitudeQuality parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return (AltitudeQuality) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
        }

        public static AltitudeQuality parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (AltitudeQuality) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
        }

        public static AltitudeQuality parseFrom(CodedInputStream codedInputStream) throws IOException {
            return (AltitudeQuality) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
        }

        public static AltitudeQuality parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (AltitudeQuality) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistry);
        }

        public static AltitudeQuality parseFrom(InputStream inputStream) throws IOException {
            return (AltitudeQuality) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static AltitudeQuality parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (AltitudeQuality) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        public static AltitudeQuality parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
            return (AltitudeQuality) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
        }

        public static AltitudeQuality parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (AltitudeQuality) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistry);
        }

        public static Parser<AltitudeQuality> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private void setAccuracy(double d) {
            this.accuracy_ = d;
        }

        private void setHasAccuracy(boolean z) {
            this.hasAccuracy_ = z;
        }

        private void setHasAltitude(boolean z) {
            this.hasAltitude_ = z;
        }

        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object obj, Object obj2) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new AltitudeQuality();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    // Encoded field layout for the lite runtime, matching the field names in order
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0003\0\0\u0001\u0003\u0003\0\0\0\u0001\u0007\u0002\u0007\u0003\0", new Object[]{"hasAltitude_", "hasAccuracy_", "accuracy_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<ru.zennomex.driver.common.network.api.entity.ws.Tracker$MessageLocation.AltitudeQuality> parser = PARSER;
                    if (parser == null) {
                        synchronized (AltitudeQuality.class) {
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

        public double getAccuracy() {
            return this.accuracy_;
        }

        public boolean getHasAccuracy() {
            return this.hasAccuracy_;
        }

        public boolean getHasAltitude() {
            return this.hasAltitude_;
        }

        public static final class Builder extends GeneratedMessageLite.Builder<ru.zennomex.driver.common.network.api.entity.ws.Tracker$MessageLocation.AltitudeQuality, ru.zennomex.driver.common.network.api.entity.ws.Tracker$MessageLocation.AltitudeQuality.Builder> implements MessageLiteOrBuilder {
            private Builder() {
                super(AltitudeQuality.DEFAULT_INSTANCE);
            }

            public Builder clearAccuracy() {
                copyOnWrite();
                ((AltitudeQuality) this.instance).clearAccuracy();
                return this;
            }

            public Builder clearHasAccuracy() {
                copyOnWrite();
                ((AltitudeQuality) this.instance).clearHasAccuracy();
                return this;
            }

            public Builder clearHasAltitude() {
                copyOnWrite();
                ((AltitudeQuality) this.instance).clearHasAltitude();
                return this;
            }

            public double getAccuracy() {
                return ((AltitudeQuality) this.instance).getAccuracy();
            }

            public boolean getHasAccuracy() {
                return ((AltitudeQuality) this.instance).getHasAccuracy();
            }

            public boolean getHasAltitude() {
                return ((AltitudeQuality) this.instance).getHasAltitude();
            }

            public Builder setAccuracy(double d) {
                copyOnWrite();
                ((AltitudeQuality) this.instance).setAccuracy(d);
                return this;
            }

            public Builder setHasAccuracy(boolean z) {
                copyOnWrite();
                ((AltitudeQuality) this.instance).setHasAccuracy(z);
                return this;
            }

            public Builder setHasAltitude(boolean z) {
                copyOnWrite();
                ((AltitudeQuality) this.instance).setHasAltitude(z);
                return this;
            }
        }
    }

    public static final class Builder extends GeneratedMessageLite.Builder<ru.zennomex.driver.common.network.api.entity.ws.Tracker$MessageLocation, ru.zennomex.driver.common.network.api.entity.ws.Tracker$MessageLocation.Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(Tracker$MessageLocation.DEFAULT_INSTANCE);
        }

        public Builder clearAttributes() {
            copyOnWrite();
            ((Tracker$MessageLocation) this.instance).clearAttributes();
            return this;
        }

        public Builder clearDirection() {
            copyOnWrite();
            ((Tracker$MessageLocation) this.instance).clearDirection();
            return this;
        }

        public Builder clearIsBusy() {
            copyOnWrite();
            ((Tracker$MessageLocation) this.instance).clearIsBusy();
            return this;
        }

        public Builder clearLocation() {
            copyOnWrite();
            ((Tracker$MessageLocation) this.instance).clearLocation();
            return this;
        }

        public Builder clearOrderId() {
            copyOnWrite();
            ((Tracker$MessageLocation) this.instance).clearOrderId();
            return this;
        }

        public Builder clearQualityInfo() {
            copyOnWrite();
            ((Tracker$MessageLocation) this.instance).clearQualityInfo();
            return this;
        }

        public Builder clearSpeed() {
            copyOnWrite();
            ((Tracker$MessageLocation) this.instance).clearSpeed();
            return this;
        }

        public Attributes getAttributes() {
            return ((Tracker$MessageLocation) this.instance).getAttributes();
        }

        public double getDirection() {
            return ((Tracker$MessageLocation) this.instance).getDirection();
        }

        public boolean getIsBusy() {
            return ((Tracker$MessageLocation) this.instance).getIsBusy();
        }

        public Location getLocation() {
            return ((Tracker$MessageLocation) this.instance).getLocation();
        }

        public String getOrderId() {
            return ((Tracker$MessageLocation) this.instance).getOrderId();
        }

        public ByteString getOrderIdBytes() {
            return ((Tracker$MessageLocation) this.instance).getOrderIdBytes();
        }

        public QualityInfo getQualityInfo() {
            return ((Tracker$MessageLocation) this.instance).getQualityInfo();
        }

        public int getSpeed() {
            return ((Tracker$MessageLocation) this.instance).getSpeed();
        }

        public boolean hasAttributes() {
            return ((Tracker$MessageLocation) this.instance).hasAttributes();
        }

        public boolean hasLocation() {
            return ((Tracker$MessageLocation) this.instance).hasLocation();
        }

        public boolean hasQualityInfo() {
            return ((Tracker$MessageLocation) this.instance).hasQualityInfo();
        }

        public Builder mergeAttributes(Attributes attributes) {
            copyOnWrite();
            ((Tracker$MessageLocation) this.instance).mergeAttributes(attributes);
            return this;
        }

        public Builder mergeLocation(Location location) {
            copyOnWrite();
            ((Tracker$MessageLocation) this.instance).mergeLocation(location);
            return this;
        }

        public Builder mergeQualityInfo(QualityInfo qualityInfo) {
            copyOnWrite();
            ((Tracker$MessageLocation) this.instance).mergeQualityInfo(qualityInfo);
            return this;
        }

        public Builder setAttributes(Attributes attributes) {
            copyOnWrite();
            ((Tracker$MessageLocation) this.instance).setAttributes(attributes);
            return this;
        }

        public Builder setDirection(double d) {
            copyOnWrite();
            ((Tracker$MessageLocation) this.instance).setDirection(d);
            return this;
        }

        public Builder setIsBusy(boolean z) {
            copyOnWrite();
            ((Tracker$MessageLocation) this.instance).setIsBusy(z);
            return this;
        }

        public Builder setLocation(Location location) {
            copyOnWrite();
            ((Tracker$MessageLocation) this.instance).setLocation(location);
            return this;
        }

        public Builder setOrderId(String str) {
            copyOnWrite();
            ((Tracker$MessageLocation) this.instance).setOrderId(str);
            return this;
        }

        public Builder setOrderIdBytes(ByteString byteString) {
            copyOnWrite();
            ((Tracker$MessageLocation) this.instance).setOrderIdBytes(byteString);
            return this;
        }

        public Builder setQualityInfo(QualityInfo qualityInfo) {
            copyOnWrite();
            ((Tracker$MessageLocation) this.instance).setQualityInfo(qualityInfo);
            return this;
        }

        public Builder setSpeed(int i) {
            copyOnWrite();
            ((Tracker$MessageLocation) this.instance).setSpeed(i);
            return this;
        }

        public Builder setAttributes(Attributes.Builder builder) {
            copyOnWrite();
            ((Tracker$MessageLocation) this.instance).setAttributes((Attributes) builder.build());
            return this;
        }

        public Builder setLocation(Location.Builder builder) {
            copyOnWrite();
            ((Tracker$MessageLocation) this.instance).setLocation((Location) builder.build());
            return this;
        }

        public Builder setQualityInfo(QualityInfo.Builder builder) {
            copyOnWrite();
            ((Tracker$MessageLocation) this.instance).setQualityInfo((QualityInfo) builder.build());
            return this;
        }
    }
}
