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
}
