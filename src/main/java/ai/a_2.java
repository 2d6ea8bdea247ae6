/*
 * Reads one QR code from a d_2 image and returns an h_2 holding text, raw bytes, corner points and
 * metadata. With the PURE_BARCODE hint it takes the code's bounding black pixels, works out the
 * module size from the finder pattern, and samples the module grid directly. Otherwise it scans
 * rows for the 1:1:3:1:1 finder signature, keeps three patterns, estimates the dimension and the
 * alignment point, and resamples the image through a perspective transform. Both paths hand the
 * grid to the decoder a, then swap the corner points for mirrored codes and copy optional fields
 * into the result metadata.
 */
package ai;

import app.util.FloatMath;

import bh.g_2;
import bh.h_2;
import bh.i_2;

import ci.c_2;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.ResultMetadataType;

import gf.s0_2;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import jh.e_2;

import t6.j_2;

import yg.d_2;

public class a_2 implements g_2 {
    /**
     * Shared empty point array used on the pure-barcode path, where no corner positions are
     * tracked.
     */
    public static final i_2[] b = new i_2[0];
    /**
     * Decoder whose e method turns a sampled module grid and the hints into the result fields read
     * at the end of c.
     */
    public final j_2 a = new j_2(8);

    @Override
    public h_2 b(d_2 image) throws NotFoundException, FormatException {
        // With no hints, the finder-pattern path is always taken.
        return c(image, null);
    }

    @Override
    public final h_2 c(d_2 image, Map<DecodeHintType, ?> hints)
            throws NotFoundException, FormatException {
        jh.d_2 detectorResult;
        i_2[] points;
        // The pure path assumes the image holds only an unrotated, upright code, so the code's
        // bounds come straight from the extreme black pixels.
        if (hints != null && hints.containsKey(DecodeHintType.PURE_BARCODE)) {
            jh.b_2 bits = image.q();
            int[] leftTopBlack = bits.h();
            int[] rightBottomBlack = bits.f();
            if (leftTopBlack == null || rightBottomBlack == null) {
                throw NotFoundException.c;
            }

            // Module size: walk the diagonal from the top-left black pixel across five colour changes
            int height = bits.b;
            int width = bits.a;
            int diagX = leftTopBlack[0];
            int diagY = leftTopBlack[1];
            boolean inBlack = true;
            int transitions = 0;
            // Starting in the finder's outer black ring, the fifth colour change happens after
            // crossing 1+1+3+1+1 = 7 modules. Example: at 4 px per module the walk stops 28 px
            // along, giving a moduleSize of 4.
            while (diagX < width && diagY < height) {
                if (inBlack != bits.e(diagX, diagY)) {
                    if (++transitions == 5) {
                        break;
                    }
                    inBlack = !inBlack;
                }
                diagX++;
                diagY++;
            }
            // Reaching an image edge first means the walk never crossed a complete finder pattern.
            if (diagX == width || diagY == height) {
                throw NotFoundException.c;
            }
            float moduleSize = (diagX - leftTopBlack[0]) / 7.0f;

            int top = leftTopBlack[1];
            int bottom = rightBottomBlack[1];
            int left = leftTopBlack[0];
            int right = rightBottomBlack[0];
            if (left >= right || top >= bottom) {
                throw NotFoundException.c;
            }
            if (bottom - top != right - left) {
                // Special case, where bottom-right module wasn't black so we found something else in the last row
                // Assume it's a square, so use height as the width
                right = left + (bottom - top);
                if (right >= bits.a) {
                    // Abort if that would not fit in the image
                    throw NotFoundException.c;
                }
            }
            // The bounds are inclusive, so one pixel is added. Example: left 0, right 83,
            // moduleSize 4 gives (83-0+1)/4 = 21 modules.
            int matrixWidth = Math.round((right - left + 1) / moduleSize);
            int matrixHeight = Math.round((bottom - top + 1) / moduleSize);
            if (matrixWidth <= 0 || matrixHeight <= 0) {
                throw NotFoundException.c;
            }
            if (matrixHeight != matrixWidth) {
                // Only possibly decode square regions
                throw NotFoundException.c;
            }

            // Push in the "border" by half the module width so that we start
            // sampling in the middle of the module. Just in case the image is a
            // little off, this will help recover.
            int nudge = (int) (moduleSize / 2.0f);
            top += nudge;
            left += nudge;

            // But careful that this does not sample off the edge
            // "right" is the farthest-right valid pixel location -- right+1 is not necessarily
            // This is positive by how much the inner x loop below would be too large
            int nudgedTooFarRight = left + (int) ((matrixWidth - 1) * moduleSize) - right;
            if (nudgedTooFarRight > 0) {
                if (nudgedTooFarRight > nudge) {
                    // Neither way fits; abort
                    throw NotFoundException.c;
                }
                left -= nudgedTooFarRight;
            }
            // See logic above
            int nudgedTooFarDown = top + (int) ((matrixHeight - 1) * moduleSize) - bottom;
            if (nudgedTooFarDown > 0) {
                if (nudgedTooFarDown > nudge) {
                    // Neither way fits; abort
                    throw NotFoundException.c;
                }
                top -= nudgedTooFarDown;
            }

            // Now just read off the bits
            jh.b_2 bitsOut = new jh.b_2(matrixWidth, matrixHeight);
            for (int y = 0; y < matrixHeight; y++) {
                // Each sample point is the start offset plus a whole number of module steps,
                // truncated to a pixel. Truncating each product separately keeps rounding errors
                // from adding up across the row.
                int iOffset = top + (int) (y * moduleSize);
                for (int x = 0; x < matrixWidth; x++) {
                    if (bits.e(left + (int) (x * moduleSize), iOffset)) {
                        bitsOut.i(x, y);
                    }
                }
            }
            // Decoding the directly sampled grid leaves points as the empty array b.
            detectorResult = a.e(bitsOut, hints);
            points = b;
        } else {
            // The detector and the finder share the detector's binary image and the optional
            // callback from the hints.
            d_2 detector = new d_2(image.q());
            bh.j_2 resultPointCallback = hints == null
                    ? null
                    : (bh.j_2) hints.get(DecodeHintType.NEED_RESULT_POINT_CALLBACK);
            detector.c = resultPointCallback;
            jh.b_2 image2;
            ci.d_2 finder = new ci.d_2(image2 = (jh.b_2) detector.b, resultPointCallback);
            boolean tryHarder = hints != null && hints.containsKey(DecodeHintType.TRY_HARDER);
            int maxI = image2.b;
            int maxJ = image2.a;
            // Scan every iSkip-th row, at least every third; every third row when trying harder
            int iSkip = maxI * 3 / 388;
            if (iSkip < 3 || tryHarder) {
                iSkip = 3;
            }

            // We are looking for black/white/black/white/black modules in 1:1:3:1:1 ratio;
            // this tracks the number of such modules seen so far
            int[] stateCount = new int[5];
            boolean done = false;
            // The first scanned row is iSkip-1, and the loop ends early once done is set.
            for (int i = iSkip - 1;
                    i < maxI && !done;
                    i += iSkip) {

                // Reset the state counts for a new row
                finder.b(stateCount);
                int currentState = 0;
                for (int j = 0; j < maxJ; j++) {
                    if (finder.a.e(j, i)) {
                        // Black pixel
                        if ((currentState & 1) == 1) { // Counting white pixels
                            currentState++;
                        }
                        stateCount[currentState]++;
                    } else { // White pixel
                        if ((currentState & 1) == 0) { // Counting black pixels
                            if (currentState == 4) { // A winner?
                                // ci.d_2.c tests the five counts against the ratio; finder.e then
                                // reports whether the candidate at row i, column j is confirmed.
                                if (ci.d_2.c(stateCount)) { // Yes
                                    boolean confirmed = finder.e(stateCount, i, j);
                                    if (confirmed) {
                                        // Once finder.c is set, finder.f() decides whether
                                        // scanning can stop.
                                        if (finder.c) {
                                            done = finder.f();
                                        } else {
                                            // Skip rows between the first two confirmed centers
                                            int rowSkip = 0;
                                            if (finder.b.size() > 1) {
                                                i_2 firstConfirmedCenter = null;
                                                for (c_2 center : finder.b) {
                                                    if (center.d >= 2) {
                                                        if (firstConfirmedCenter == null) {
                                                            firstConfirmedCenter = center;
                                                            continue;
                                                        }
                                                        finder.c = true;
                                                        // Half the gap between the two centres' horizontal
                                                        // and vertical distances. Example: centres at
                                                        // (100,100) and (300,120) give (200-20)/2 = 90 rows.
                                                        rowSkip = (int) (Math.abs(firstConfirmedCenter.a - center.a)
                                                                - Math.abs(firstConfirmedCenter.b - center.b)) / 2;
                                                        break;
                                                    }
                                                }
                                            }
                                            // The jump skips past the rows the centre pattern
                                            // already covers. Setting j to maxJ-1 ends this row
                                            // once the loop increments j.
                                            if (rowSkip > stateCount[2]) {
                                                i += rowSkip - stateCount[2] - 2;
                                                j = maxJ - 1;
                                            }
                                        }
                                        // Counts restart from zero after a confirmation, so the
                                        // same pattern is not matched again further along the row.
                                        finder.b(stateCount);
                                        // Start examining every other line
                                        iSkip = 2;
                                        currentState = 0;
                                        continue;
                                    }
                                    finder.g(stateCount);
                                } else {
                                    finder.g(stateCount);
                                }
                                // The current pixel is white, so after finder.g shifts the counts,
                                // counting resumes in state 3, a white run.
                                currentState = 3;
                            } else {
                                // A black run ends on a white pixel: move to the next state, which
                                // is a white state, and count this pixel in it.
                                stateCount[++currentState]++;
                            }
                        } else { // Counting white pixels
                            stateCount[currentState]++;
                        }
                    }
                }
                // Catches a pattern whose last black run reaches the right edge, since no white
                // pixel followed it to trigger the check inside the loop.
                if (ci.d_2.c(stateCount)) {
                    boolean confirmed = finder.e(stateCount, i, maxJ);
                    if (confirmed) {
                        // After an edge confirmation, the row step becomes the width of the first
                        // black run.
                        iSkip = stateCount[0];
                        if (finder.c) {
                            done = finder.f();
                        }
                    }
                }
            }

            int patternInfoSize = finder.b.size();
            if (patternInfoSize < 3) { // Couldn't find three finder patterns
                throw NotFoundException.c;
            }

            // Filter outlier possibilities while tracking the average module size
            List<c_2> patternInfo = finder.b;
            float average;
            if (patternInfoSize > 3) {
                // There are too many hits - let's try to filter out the obvious outliers:
                float totalModuleSize = 0.0f;
                float square = 0.0f;
                for (c_2 info : patternInfo) {
                    float size = info.c;
                    totalModuleSize += size;
                    square += size * size;
                }
                average = totalModuleSize / patternInfoSize;
                // Population standard deviation from the sum and the sum of squares. Example:
                // sizes 4,4,4,10 give a mean of 5.5 and √(37-30.25) ≈ 2.6.
                float stdDev = (float) Math.sqrt(square / patternInfoSize - average * average);
                Collections.sort(patternInfo, new ci.d_2.c_2(average, null));

                // The limit is never below 20% of the mean. In the example, limit = max(1.1, 2.6)
                // = 2.6, so size 10 (off by 4.5) is removed.
                float limit = Math.max(0.2f * average, stdDev);

                for (int i = 0; i < patternInfo.size() && patternInfo.size() > 3; i++) {
                    c_2 pattern = patternInfo.get(i);
                    if (Math.abs(pattern.c - average) > limit) {
                        // Removing shifts the next element into slot i, so i steps back to check
                        // it. The loop also stops as soon as three patterns remain.
                        patternInfo.remove(i);
                        i--;
                    }
                }
            }

            if (patternInfo.size() > 3) {
                // Keep only the three patterns whose module size is closest to the average
                average = 0.0f;
                for (c_2 activePattern : patternInfo) {
                    average += activePattern.c;
                }
                average /= patternInfo.size();
                Collections.sort(patternInfo, new ci.d_2.b_2(average, null));
                // Clearing the sub-list removes every entry past index 2 from the underlying list.
                patternInfo.subList(3, patternInfo.size()).clear();
            }

            c_2[] patternInfos = new c_2[]{
                    patternInfo.get(0),
                    patternInfo.get(1),
                    patternInfo.get(2)
            };

            i_2.b(patternInfos);

            u3.a_2 fpInfos = new u3.a_2(patternInfos);
            // u3.a_2 exposes the three ordered patterns as b (top-left), c (top-right) and a
            // (bottom-left).
            c_2 topLeft = (c_2) fpInfos.b;
            c_2 topRight = (c_2) fpInfos.c;
            c_2 bottomLeft = (c_2) fpInfos.a;

            float scale = (detector.d(topLeft, topRight)
                    + detector.d(topLeft, bottomLeft))
                    / 2.0f;
            // A scale below one pixel per module cannot be sampled.
            if (scale < 1.0f) {
                throw NotFoundException.c;
            }
            int rows = s0_2.P(s0_2.p(
                    topLeft.a, topLeft.b,
                    topRight.a, topRight.b) / scale);
            int calculatedLinks = s0_2.P(s0_2.p(
                    topLeft.a, topLeft.b,
                    bottomLeft.a, bottomLeft.b) / scale);
            // Each distance is measured between finder centres in modules. Adding 7 accounts for
            // the 3.5 modules from each centre to its edge. Example: 14 and 14 give 14 + 7 = 21.
            int dimension = rows + calculatedLinks;
            dimension = ((dimension / 2) + 7);
            // Valid dimensions are 4k+1. A remainder of 0 or 2 is moved by one to the nearest
            // valid size (20 or 22 becomes 21), and a remainder of 3 is rejected.
            switch (dimension % 4) {
                case 0:
                    dimension++;
                    break;
                case 1:
                    break;
                case 2:
                    dimension--;
                    break;
                default:
                    throw NotFoundException.c;
            }

            int[] decodeInfo = bi.h_2.e;
            if (dimension % 4 != 1) {
                throw FormatException.a();
            }
            bi.h_2 version;
            try {
                // Example: dimension 25 gives (25-17)/4 = 2. An IllegalArgumentException from d is
                // reported as a FormatException.
                version = bi.h_2.d((dimension - 17) / 4);
            } catch (IllegalArgumentException e) {
                throw FormatException.a();
            }
            int moduleNumber = version.c() - 7;
            i_2 floatPoint = null;
            // The alignment search runs only when the version lists alignment entries in b.
            if (version.b.length > 0) {
                // The bottom-right corner is estimated as the fourth corner of the parallelogram
                // formed by the three finder centres.
                float bottomRightX = topRight.a - topLeft.a + bottomLeft.a;
                float bottomRightY = topRight.b - topLeft.b + bottomLeft.b;
                // Example: with moduleNumber 18 the offset is 1 - 3/18 ≈ 0.833, which
                // FloatMath.lerp uses to place the estimate between the estimated corner and the
                // top-left centre.
                float supposedOffset = 1.0f - 3.0f / (float) moduleNumber;
                int estAlignmentX = (int) FloatMath.lerp(bottomRightX, topLeft.a, supposedOffset, topLeft.a);
                int estAlignmentY = (int) FloatMath.lerp(bottomRightY, topLeft.b, supposedOffset, topLeft.b);
                // The search window widens through allowances of 4, 8 and 16 and stops at the
                // first hit. If all three fail, floatPoint stays null.
                for (int allowance = 4; allowance <= 16; allowance <<= 1) {
                    try {
                        floatPoint = detector.k(scale, estAlignmentX, estAlignmentY, (float) allowance);
                        break;
                    } catch (NotFoundException re) {
                        // try next round
                    }
                }
                // If we didn't find alignment pattern... well try anyway without it
            }

            // Finder centres sit 3.5 modules in from each edge, and an alignment centre sits 3
            // modules further in. Example: dimension 25 gives 21.5 and 18.5.
            float dimMinusThree = dimension - 3.5f;
            float bottomRightX;
            float bottomRightY;
            float sourceBottomRightX;
            if (floatPoint != null) {
                bottomRightX = floatPoint.a;
                bottomRightY = floatPoint.b;
                sourceBottomRightX = dimMinusThree - 3.0f;
            } else {
                bottomRightX = topRight.a - topLeft.a + bottomLeft.a;
                bottomRightY = topRight.b - topLeft.b + bottomLeft.b;
                sourceBottomRightX = dimMinusThree;
            }

            // The transform maps grid points top-left, top-right, bottom-right and bottom-left, in
            // that order, to the matching image points.
            m3.a_2 transform = m3.a_2.c(
                    3.5f,
                    3.5f,
                    dimMinusThree,
                    3.5f,
                    sourceBottomRightX,
                    sourceBottomRightX,
                    3.5f,
                    dimMinusThree,
                    topLeft.a,
                    topLeft.b,
                    topRight.a,
                    topRight.b,
                    bottomRightX,
                    bottomRightY,
                    bottomLeft.a,
                    bottomLeft.b);

            // Samples a dimension-by-dimension module grid from the detector's image using the
            // transform.
            jh.b_2 bits = e_2.a.a(
                    (jh.b_2) detector.b,
                    dimension,
                    dimension,
                    transform);
            if (floatPoint == null) {
                points = new i_2[]{bottomLeft, topLeft, topRight};
            } else {
                points = new i_2[]{bottomLeft, topLeft, topRight, floatPoint};
            }
            // The grid and the points are wrapped together; g() yields the grid for decoding, and
            // the points are read back from field c.
            vq.c_2 tmp = new vq.c_2<>(bits, points);
            detectorResult = a.e(tmp.g(),
                    hints);
            points = ((i_2[]) tmp.c);
        }
        Object data = detectorResult.h;
        // For a mirrored code, swapping entries 0 and 2 exchanges the bottom-left and top-right
        // points. The empty pure-path array is left alone.
        if (data instanceof bi.g_2 && ((bi.g_2) data).a) {
            // Mirrored code: swap the bottom-left and top-right points
            if (points != null && points.length >= 3) {
                i_2 tmp = points[0];
                points[0] = points[2];
                points[2] = tmp;
            }
        }
        h_2 result = new h_2(
                (String) detectorResult.c,
                (byte[]) detectorResult.a,
                points,
                BarcodeFormat.QR_CODE);
        List<byte[]> byteSegments = (List<byte[]>) detectorResult.d;
        if (byteSegments != null) {
            result.b(ResultMetadataType.BYTE_SEGMENTS, byteSegments);
        }
        String ecLevel = (String) detectorResult.e;
        if (ecLevel != null) {
            result.b(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
        }
        // Structured-append data is added only when both the sequence (j) and the parity (i) are
        // non-negative.
        if (detectorResult.i >= 0 && detectorResult.j >= 0) {
            result.b(ResultMetadataType.STRUCTURED_APPEND_SEQUENCE, detectorResult.j);
            result.b(ResultMetadataType.STRUCTURED_APPEND_PARITY, detectorResult.i);
        }
        return result;
    }

    @Override
    public void a() {
    }
}
