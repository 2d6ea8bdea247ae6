/*
 * Protocol buffer lite message that holds one repeated message field, number 1, of ItemData
 * entries, and keeps every other field as raw unknown bytes. The stream constructor, wrapped by
 * PARSER, reads the wire format. ItemListBuilder collects items by merging messages or streams,
 * and buildPartial turns the builder into an ItemList. Serialized size and initialization state
 * are cached on the message after first use.
 */
package app.itemlist;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.protobuf.CodedOutputStream;
import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException;
import kotlin.reflect.jvm.internal.impl.protobuf.UninitializedMessageException;

public final class ItemList extends proto.LiteMessage implements proto.MessageView {
    public static final ItemList DEFAULT_INSTANCE;
    /**
     * -1 means not yet checked and 1 means initialized. isInitialized turns -1 into 1 on first
     * call, and no shown code stores 0.
     */
    public byte memoizedIsInitialized;
    /**
     * -1 means not yet computed; getSerializedSize stores its result here and returns it on later
     * calls.
     */
    public int memoizedSerializedSize;
    /**
     * Every parse goes through the stream constructor, so a failure carries the partly built
     * message on the exception.
     */
    public static proto.MessageParser<ItemList> PARSER = new proto.AbstractMessageParser() {
        @Override
        public Object parsePartialFrom(proto.InputReader input, proto.Extensions extensions) throws InvalidProtocolBufferException {
            return new ItemList(input, extensions, null);
        }
    };;
    /**
     * Bytes of the fields other than field 1, kept so writeTo can emit them again after the items.
     */
    public final proto.Bytes unknownFields;
    /**
     * Made unmodifiable after parsing and after buildPartial; it is an empty list when no items
     * were read.
     */
    public List<ItemData> items;

    // the marker argument only tells this constructor apart and is always null
    public ItemList(proto.LiteMessage.Builder builder, com.google.gson.internal.c_2 marker) {
        super(builder);
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
        // Only the unknown fields are taken from the builder here; buildPartial sets items right
        // after this constructor returns.
        this.unknownFields = builder.unknownFields;
    }

    /**
     * Leaves items null; the static block fills it in for DEFAULT_INSTANCE.
     */
    public ItemList() {
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = proto.Bytes.EMPTY;
    }

    /**
     * Copies a message by merging it into a fresh builder. Passing DEFAULT_INSTANCE yields an
     * empty builder, because mergeFrom skips it.
     */
    public static ItemListBuilder newBuilder(ItemList listBuilder) {
        ItemListBuilder listBuilder1 = new ItemListBuilder();
        listBuilder1.mergeFrom(listBuilder);
        return listBuilder1;
    }

    @Override
    public void writeTo(CodedOutputStream codedOutputStream) {
        // The size is computed and cached before writing; the return value is not used here.
        getSerializedSize();
        for (int i = 0; i < this.items.size(); i++) {
            // Items are written in list order, each as field 1, and the unknown fields follow
            // them.
            codedOutputStream.r(1, this.items.get(i));
        }
        codedOutputStream.u(this.unknownFields);
    }

    public ItemListBuilder copyToBuilder() {
        return newBuilder(this);
    }

    @Override
    public int getSerializedSize() {
        // The cache is only correct while items and unknownFields stay unchanged after the first
        // call.
        int memoized = this.memoizedSerializedSize;
        if(memoized != -1) {
            return memoized;
        }

        int total = 0;
        for(int i = 0; i < this.items.size(); i++) {
            total += CodedOutputStream.e(1,this.items.get(i));
        }

        // Example: two items that each encode to 5 bytes plus 3 unknown bytes give 13, and that
        // value is cached.
        int size = this.unknownFields.size() + total;
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    public final boolean isInitialized() {
        byte isIntialize = this.memoizedIsInitialized;
        // No required fields are checked, so a first call with -1 records 1 and returns true.
        if(isIntialize == 1) {
            return true;
        } else {
            if(isIntialize == 0) {
                return false;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }
    }

    @Override
    public proto.SerializableMessage.Builder newBuilderForType() {
        return new ItemListBuilder();
    }

    @Override
    public proto.SerializableMessage.Builder toBuilder() {
        return newBuilder(this);
    }

    // the marker argument only tells this constructor apart and is always null
    public ItemList(proto.InputReader input, proto.Extensions extensions, com.google.gson.internal.c_2 marker) throws InvalidProtocolBufferException {
        // Reads tags until tag 0 (end of input) or until skipField returns false. Bit 1 of i
        // records that items has been replaced with a mutable ArrayList of its own.
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
        this.items = Collections.emptyList();
        proto.Bytes.Output unknownFieldsOutput = proto.Bytes.newOutput();
        CodedOutputStream unknownFieldsStream = CodedOutputStream.k(unknownFieldsOutput, 1);
        boolean flag = false;
        int i = 0;
        while(true) {
            if(flag) {
                break;
            } else {
                try {
                    try {
                        int tag = input.readTag();
                        if (tag != 0) {
                            // Tag 10 is field 1 with wire type 2 (length-delimited), which is how
                            // each embedded ItemData is encoded.
                            if (tag == 10) {
                                // The first matching item swaps the shared empty list for a new
                                // ArrayList; later items reuse that list.
                                if ((i & 1) != 1) {
                                    this.items = new ArrayList();
                                    i |= 1;
                                }
                                this.items.add(input.readMessage(ItemData.PARSER, extensions));
                                continue;
                            }
                            // Any other tag is copied into the unknown-field stream. A false
                            // result ends the loop, as tag 0 does.
                            if (input.skipField(tag, unknownFieldsStream)) {
                                continue;
                            }
                        }
                        flag = true;
                    } catch (InvalidProtocolBufferException exception) {
                        // Attaching this partly read message lets mergeFromStream keep the items
                        // read before the error.
                        exception.a = this;
                        throw exception;
                    } catch (IOException ioException) {
                        // Plain I/O failures are rethrown as InvalidProtocolBufferException
                        // carrying the same partial message.
                        InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(ioException.getMessage());
                        wrapped.a = this;
                        throw wrapped;
                    }
                } catch (Throwable throwable) {
                    // Even on failure, items is frozen and the unknown bytes are captured, so the
                    // partial message attached to the exception is complete in form.
                    if ((i & 1) == 1) {
                        this.items = Collections.unmodifiableList(this.items);
                    }
                    try {
                        // An IOException from j() is ignored; the finally block still stores the
                        // collected bytes before the original throwable is rethrown.
                        unknownFieldsStream.j();
                    } catch (IOException unused) {
                    } finally {
                        this.unknownFields = unknownFieldsOutput.toBytes();
                    }
                    throw throwable;
                }
            }
        }

        // Normal end: the list is frozen only if this constructor created it, since the empty
        // default list is already immutable.
        if((i & 1) == 1) {
            this.items = Collections.unmodifiableList(this.items);
        }

        try {
            unknownFieldsStream.j();
        } catch (IOException unused) {
        } finally {
            this.unknownFields = unknownFieldsOutput.toBytes();
        }
    }


    static {
        // The shared default has an empty items list and empty unknown fields; mergeFrom
        // recognises it by identity and merges nothing.
        ItemList instance = new ItemList();
        DEFAULT_INSTANCE = instance;
        instance.items = Collections.emptyList();
    }

    public static final class ItemListBuilder extends proto.LiteMessage.Builder implements proto.MessageView {

        /**
         * Bit 1 set means items is this builder's own mutable ArrayList. When it is clear, items
         * may be shared with a message or be the empty list, and must be copied before anything is
         * added.
         */
        public int bitField;
        public List<ItemData> items;

        public ItemListBuilder() {
            this.items = Collections.emptyList();
        }

        @Override
        public Object clone() {
            ItemListBuilder itemListBuilder = new ItemListBuilder();
            // The copy goes through buildPartial, which also freezes this builder's list; the next
            // merge into this builder therefore copies it again.
            itemListBuilder.mergeFrom(this.buildPartial());
            return itemListBuilder;
        }

        @Override
        public proto.SerializableMessage build() {
            ItemList item = this.buildPartial();
            if(item.isInitialized()) {
                return item;
            }
            // Thrown only when isInitialized reports false for the built message.
            throw new UninitializedMessageException();
        }

        @Override
        public proto.AbstractLiteMessage.Builder mergeFromReader(proto.InputReader input, proto.Extensions extensions) throws InvalidProtocolBufferException {
            // Both reader entry points delegate to mergeFromStream, so they behave the same on
            // partial failure.
            return this.mergeFromStream(input, extensions);
        }

        @Override
        public proto.SerializableMessage.Builder mergeFromInput(proto.InputReader input, proto.Extensions extensions) throws InvalidProtocolBufferException {
            return this.mergeFromStream(input, extensions);
        }

        @Override
        public proto.LiteMessage.Builder cloneBuilder() {
            ItemListBuilder listBuilder = new ItemListBuilder();
            listBuilder.mergeFrom(this.buildPartial());
            return listBuilder;
        }

        @Override
        public proto.LiteMessage.Builder mergeFromMessage(proto.LiteMessage message) {
            return this.mergeFrom(((ItemList)message));
        }

        /**
         * The list is wrapped unmodifiable and bit 1 is cleared, so the message and the builder
         * then share it, and a later addAll in mergeFrom copies it first.
         */
        public ItemList buildPartial() {
            ItemList item = new ItemList(this, null);
            if((this.bitField & 1) == 1) {
                this.items = Collections.unmodifiableList(this.items);
                this.bitField &= -2;
            }
            item.items = this.items;
            return item;
        }

        /**
         * Example: a builder holding [a] from buildPartial (bit clear) merges [b, c]. It copies
         * [a] into a new ArrayList, sets the bit and appends, giving [a, b, c]. A builder with no
         * items simply adopts the other message's list without copying.
         */
        public ItemListBuilder mergeFrom(ItemList item) {
            if(item == ItemList.DEFAULT_INSTANCE) {
                return this;
            } else {
                if(!item.items.isEmpty()) {
                    if(this.items.isEmpty()) {
                        this.items = item.items;
                        this.bitField &= -2;
                    } else {
                        if((this.bitField & 1) != 1) {
                            this.items = new ArrayList(this.items);
                            this.bitField |= 1;
                        }
                        this.items.addAll(item.items);
                    }
                }

                // Unknown fields accumulate in merge order; they are appended even when the merged
                // message has no items.
                this.unknownFields = this.unknownFields.concat(item.unknownFields);
                return this;
            }
        }

        public ItemListBuilder mergeFromStream(proto.InputReader input, proto.Extensions extensions) throws InvalidProtocolBufferException {
            // If parsing fails, the partial message from the exception is merged in the finally
            // block before the exception propagates, so the builder keeps whatever was read.
            ItemList parsed = null;
            try {
                parsed = (ItemList)ItemList.PARSER.parsePartialFrom(input, extensions);
            } catch (InvalidProtocolBufferException exception) {
                parsed = (ItemList)exception.a;
                throw exception;
            } finally {
                if(parsed != null) {
                    this.mergeFrom(parsed);
                }
            }
            return this;
        }
    }
}
