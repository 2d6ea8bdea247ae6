package datamatrix;

/**
 * One Data Matrix symbol size: its data and error codeword capacities, its module matrix and data
 * regions, and how the codewords split into interleaved Reed-Solomon blocks.
 */
public class SymbolInfo {
    public final boolean rectangular;
    public final int dataCapacity;
    public final int errorCodewords;
    public final int matrixWidth;
    public final int matrixHeight;
    public final int dataRegions;
    public final int rsBlockData;
    public final int rsBlockError;

    public SymbolInfo(boolean rectangular, int dataCapacity, int errorCodewords, int matrixWidth,
                      int matrixHeight, int dataRegions, int rsBlockData, int rsBlockError) {
        this.rectangular = rectangular;
        this.dataCapacity = dataCapacity;
        this.errorCodewords = errorCodewords;
        this.matrixWidth = matrixWidth;
        this.matrixHeight = matrixHeight;
        this.dataRegions = dataRegions;
        this.rsBlockData = rsBlockData;
        this.rsBlockError = rsBlockError;
    }

    /** The number of interleaved blocks: the data split into blocks of rsBlockData codewords. */
    public int getBlockCount() {
        return dataCapacity / rsBlockData;
    }

    /** The data codewords of interleaved block [index]; all blocks are equal unless a size overrides this. */
    public int getDataCapacity(int index) {
        return rsBlockData;
    }

    /**
     * The smallest symbol of [shape] within [minSize]..[maxSize] (either may be null) that holds
     * [dataCodewords]; ZXing's standard size table does the choosing. With [fail] a message too long
     * for every size throws, else null comes back.
     */
    public static SymbolInfo lookup(int dataCodewords, SymbolShape shape, com.google.zxing.Dimension minSize,
                                    com.google.zxing.Dimension maxSize, boolean fail) {
        com.google.zxing.datamatrix.encoder.SymbolInfo found = com.google.zxing.datamatrix.encoder.SymbolInfo.lookup(
                dataCodewords, com.google.zxing.datamatrix.encoder.SymbolShapeHint.valueOf(shape.name()), minSize, maxSize, fail);
        if (found == null) {
            return null;
        }
        if (found.getDataCapacity() == 1558) {
            // 144x144, whose interleaved blocks are not all the same size
            return new SquareSymbolInfo();
        }
        int regions = (found.getSymbolDataWidth() / found.matrixWidth) * (found.getSymbolDataHeight() / found.matrixHeight);
        return new SymbolInfo(found.getSymbolWidth() != found.getSymbolHeight(), found.getDataCapacity(),
                found.getErrorCodewords(), found.matrixWidth, found.matrixHeight, regions,
                found.getDataLengthForInterleavedBlock(1), found.getErrorLengthForInterleavedBlock(1));
    }
}
