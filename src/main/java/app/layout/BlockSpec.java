/*
 * Defines a fixed table of thirty block specifications, each with an id, an outer width and
 * height, an inner width and height, and a Group2 that lists weighted entries under one level.
 * Shared Weighted constants feed the Group2 constants, and the table rows reuse those constants,
 * so rows 2 and 25 point at the same group object. Each BlockSpec derives its capacity once, in
 * the constructor, by summing (value + level) * count over its group's entries. Nothing recomputes
 * it later. SPECS lists ids 1 through 30 in order, so SPECS[i].id is i + 1.
 */
package app.layout;

public final class BlockSpec {
    /**
     * Shared instances, each built as (count, value), referenced by the Group2 constants below.
     */
    private static final Weighted ONE_3_WEIGHTED = new Weighted(1, 3);
    private static final Weighted ONE_5_WEIGHTED = new Weighted(1, 5);
    private static final Weighted ONE_8_WEIGHTED = new Weighted(1, 8);
    private static final Weighted ONE_10_WEIGHTED = new Weighted(1, 10);
    private static final Weighted ONE_12_WEIGHTED = new Weighted(1, 12);
    private static final Weighted ONE_18_WEIGHTED = new Weighted(1, 18);
    private static final Weighted ONE_22_WEIGHTED = new Weighted(1, 22);
    private static final Weighted ONE_30_WEIGHTED = new Weighted(1, 30);
    private static final Weighted ONE_36_WEIGHTED = new Weighted(1, 36);
    private static final Weighted ONE_44_WEIGHTED = new Weighted(1, 44);
    private static final Weighted ONE_49_WEIGHTED = new Weighted(1, 49);
    private static final Weighted ONE_62_WEIGHTED = new Weighted(1, 62);
    private static final Weighted ONE_86_WEIGHTED = new Weighted(1, 86);
    private static final Weighted ONE_114_WEIGHTED = new Weighted(1, 114);
    private static final Weighted ONE_144_WEIGHTED = new Weighted(1, 144);
    private static final Weighted ONE_174_WEIGHTED = new Weighted(1, 174);
    private static final Weighted TWO_102_WEIGHTED = new Weighted(2, 102);
    private static final Weighted TWO_140_WEIGHTED = new Weighted(2, 140);
    private static final Weighted FOUR_92_WEIGHTED = new Weighted(4, 92);
    private static final Weighted FOUR_114_WEIGHTED = new Weighted(4, 114);
    private static final Weighted FOUR_144_WEIGHTED = new Weighted(4, 144);
    private static final Weighted FOUR_174_WEIGHTED = new Weighted(4, 174);
    private static final Weighted SIX_136_WEIGHTED = new Weighted(6, 136);
    private static final Weighted SIX_175_WEIGHTED = new Weighted(6, 175);
    private static final Weighted EIGHT_163_WEIGHTED = new Weighted(8, 163);
    private static final Weighted EIGHT_156_WEIGHTED = new Weighted(8, 156);
    private static final Weighted TWO_155_WEIGHTED = new Weighted(2, 155);
    private static final Weighted ONE_32_WEIGHTED = new Weighted(1, 32);
    private static final Weighted ONE_16_WEIGHTED_CAP = new Weighted(1, 16);

    /**
     * Each Group2 pairs a level with one or two Weighted entries. GROUP62_8_1156_2155_WEIGHTED is
     * the only one with two, and its level 62 is added to both entries when capacity is summed.
     */
    private static final Group2 GROUP5_1_3_WEIGHTED = new Group2(5, ONE_3_WEIGHTED);
    private static final Group2 GROUP7_1_5_WEIGHTED = new Group2(7, ONE_5_WEIGHTED);
    private static final Group2 GROUP10_1_8_WEIGHTED = new Group2(10, ONE_8_WEIGHTED);
    private static final Group2 GROUP11_1_10_WEIGHTED = new Group2(11, ONE_10_WEIGHTED);
    private static final Group2 GROUP12_1_12_WEIGHTED = new Group2(12, ONE_12_WEIGHTED);
    private static final Group2 GROUP14_1_18_WEIGHTED = new Group2(14, ONE_18_WEIGHTED);
    private static final Group2 GROUP18_1_22_WEIGHTED = new Group2(18, ONE_22_WEIGHTED);
    private static final Group2 GROUP20_1_30_WEIGHTED = new Group2(20, ONE_30_WEIGHTED);
    private static final Group2 GROUP24_1_36_WEIGHTED = new Group2(24, ONE_36_WEIGHTED);
    private static final Group2 GROUP28_1_44_WEIGHTED = new Group2(28, ONE_44_WEIGHTED);
    private static final Group2 GROUP36_1_62_WEIGHTED = new Group2(36, ONE_62_WEIGHTED);
    private static final Group2 GROUP42_1_86_WEIGHTED = new Group2(42, ONE_86_WEIGHTED);
    private static final Group2 GROUP48_1_114_WEIGHTED = new Group2(48, ONE_114_WEIGHTED);
    private static final Group2 GROUP56_1_144_WEIGHTED = new Group2(56, ONE_144_WEIGHTED);
    private static final Group2 GROUP68_1_174_WEIGHTED = new Group2(68, ONE_174_WEIGHTED);
    private static final Group2 GROUP42_2_102_WEIGHTED = new Group2(42, TWO_102_WEIGHTED);
    private static final Group2 GROUP56_2_140_WEIGHTED = new Group2(56, TWO_140_WEIGHTED);
    private static final Group2 GROUP36_4_92_WEIGHTED = new Group2(36, FOUR_92_WEIGHTED);
    private static final Group2 GROUP48_4_114_WEIGHTED = new Group2(48, FOUR_114_WEIGHTED);
    private static final Group2 GROUP56_4_144_WEIGHTED = new Group2(56, FOUR_144_WEIGHTED);
    private static final Group2 GROUP68_4_174_WEIGHTED = new Group2(68, FOUR_174_WEIGHTED);
    private static final Group2 GROUP56_6_136_WEIGHTED = new Group2(56, SIX_136_WEIGHTED);
    private static final Group2 GROUP68_6_175_WEIGHTED = new Group2(68, SIX_175_WEIGHTED);
    private static final Group2 GROUP62_8_1156_2155_WEIGHTED = new Group2(62, EIGHT_156_WEIGHTED, TWO_155_WEIGHTED);
    private static final Group2 GROUP62_8_163_WEIGHTED = new Group2(62, EIGHT_163_WEIGHTED);
    private static final Group2 GROUP14_1_16_WEIGHTED = new Group2(14, ONE_16_WEIGHTED_CAP);
    private static final Group2 GROUP24_1_32_WEIGHTED = new Group2(24, ONE_32_WEIGHTED);
    private static final Group2 GROUP28_1_49_WEIGHTED = new Group2(28, ONE_49_WEIGHTED);

    /**
     * Rows 1 to 24 have equal width and height, and rows 25 to 30 are taller than wide. Row 1
     * yields capacity (3 + 5) * 1 = 8, and row 17 yields (92 + 36) * 4 = 512.
     */
    public static final BlockSpec[] SPECS = new BlockSpec[]{
            new BlockSpec(1, 10, 10, 8, 8, GROUP5_1_3_WEIGHTED),
            new BlockSpec(2, 12, 12, 10, 10, GROUP7_1_5_WEIGHTED),
            new BlockSpec(3, 14, 14, 12, 12, GROUP10_1_8_WEIGHTED),
            new BlockSpec(4, 16, 16, 14, 14, GROUP12_1_12_WEIGHTED),
            new BlockSpec(5, 18, 18, 16, 16, GROUP14_1_18_WEIGHTED),
            new BlockSpec(6, 20, 20, 18, 18, GROUP18_1_22_WEIGHTED),
            new BlockSpec(7, 22, 22, 20, 20, GROUP20_1_30_WEIGHTED),
            new BlockSpec(8, 24, 24, 22, 22, GROUP24_1_36_WEIGHTED),
            new BlockSpec(9, 26, 26, 24, 24, GROUP28_1_44_WEIGHTED),
            new BlockSpec(10, 32, 32, 14, 14, GROUP36_1_62_WEIGHTED),
            new BlockSpec(11, 36, 36, 16, 16, GROUP42_1_86_WEIGHTED),
            new BlockSpec(12, 40, 40, 18, 18, GROUP48_1_114_WEIGHTED),
            new BlockSpec(13, 44, 44, 20, 20, GROUP56_1_144_WEIGHTED),
            new BlockSpec(14, 48, 48, 22, 22, GROUP68_1_174_WEIGHTED),
            new BlockSpec(15, 52, 52, 24, 24, GROUP42_2_102_WEIGHTED),
            new BlockSpec(16, 64, 64, 14, 14, GROUP56_2_140_WEIGHTED),
            new BlockSpec(17, 72, 72, 16, 16, GROUP36_4_92_WEIGHTED),
            new BlockSpec(18, 80, 80, 18, 18, GROUP48_4_114_WEIGHTED),
            new BlockSpec(19, 88, 88, 20, 20, GROUP56_4_144_WEIGHTED),
            new BlockSpec(20, 96, 96, 22, 22, GROUP68_4_174_WEIGHTED),
            new BlockSpec(21, 104, 104, 24, 24, GROUP56_6_136_WEIGHTED),
            new BlockSpec(22, 120, 120, 18, 18, GROUP68_6_175_WEIGHTED),
            new BlockSpec(23, 132, 132, 20, 20, GROUP62_8_163_WEIGHTED),
            new BlockSpec(24, 144, 144, 22, 22, GROUP62_8_1156_2155_WEIGHTED),
            new BlockSpec(25, 8, 18, 6, 16, GROUP7_1_5_WEIGHTED),
            new BlockSpec(26, 8, 32, 6, 14, GROUP11_1_10_WEIGHTED),
            new BlockSpec(27, 12, 26, 10, 24, GROUP14_1_16_WEIGHTED),
            new BlockSpec(28, 12, 36, 10, 16, GROUP18_1_22_WEIGHTED),
            new BlockSpec(29, 16, 36, 14, 16, GROUP24_1_32_WEIGHTED),
            new BlockSpec(30, 16, 48, 14, 22, GROUP28_1_49_WEIGHTED),
    };

    /**
     * Also the whole text of toString; in SPECS it equals the row's position plus one.
     */
    public final int id;
    public final int width;
    public final int height;
    /**
     * Inner sizes are stored as given and play no part in capacity; for rows 1 to 9 each is the
     * outer size minus 2.
     */
    public final int innerWidth;
    public final int innerHeight;
    public final Group2 group;
    /**
     * Set once by the constructor; for row 24 it is (156 + 62) * 8 + (155 + 62) * 2 = 1744 + 434 =
     * 2178.
     */
    public final int capacity;

    /**
     * A null group throws NullPointerException when its level is read.
     */
    public BlockSpec(int id, int width, int height, int innerWidth, int innerHeight, Group2 group) {
        this.id = id;
        this.width = width;
        this.height = height;
        this.innerWidth = innerWidth;
        this.innerHeight = innerHeight;
        this.group = group;
        int level = group.level;
        int cap = 0;
        // The level is added to each entry's value before multiplying by that entry's count. For
        // row 5, level 14 and entry (1, 18) give (18 + 14) * 1 = 32.
        for (Weighted w : group.blocks) {
            cap += (w.value + level) * w.count;
        }
        this.capacity = cap;
    }

    @Override
    public String toString() {
        return String.valueOf(id);
    }

    /**
     * BlockSpec multiplies count by value plus the group's level.
     */
    public static final class Weighted {
        public final int count;
        public final int value;

        public Weighted(int count, int value) {
            this.count = count;
            this.value = value;
        }
    }

    /**
     * The number of entries is fixed by which constructor is used.
     */
    public static final class Group2 {
        public final int level;
        public final Weighted[] blocks;

        public Group2(int level, Weighted w1) {
            this.level = level;
            this.blocks = new Weighted[]{w1};
        }

        /**
         * Keeps the entries in argument order; order does not change capacity, since the terms are
         * summed.
         */
        public Group2(int level, Weighted w1, Weighted w2) {
            this.level = level;
            this.blocks = new Weighted[]{w1, w2};
        }
    }
}
