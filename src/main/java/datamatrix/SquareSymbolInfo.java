/*
 * A fixed square symbol whose data capacity is 156 codewords for counts up to 8 and 155 above,
 * split into 10 blocks.
 */
package datamatrix;

public final class SquareSymbolInfo extends SymbolInfo {
    public SquareSymbolInfo() {
        super(false, 1558, 620, 22, 22, 36, -1, 62);
    }

    @Override // datamatrix.SymbolInfo
    public int getDataCapacity(int codewordCount) {
        if (codewordCount <= 8) {
            return 156;
        }
        return 155;
    }

    @Override // datamatrix.SymbolInfo
    public int getBlockCount() {
        return 10;
    }
}
