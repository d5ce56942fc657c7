/*
 * Turns text into a QR code bitmap. createQRCodeBitmap hands the UTF-8 bytes to encode. encode
 * picks the smallest version that fits and builds the data codewords. It then adds Reed-Solomon
 * codewords to each block and interleaves the blocks. Last, a Symbol draws the function patterns,
 * places the codewords and picks a mask. The module matrix is then scaled onto the bitmap by
 * nearest-neighbour sampling with a light border. The two per-version tables drive both the
 * capacity check and the block layout, so they must agree.
 */
package com.lib.app.core.util;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.nio.charset.StandardCharsets;

/**
 * QR code images. The encoder follows ISO/IEC 18004: byte mode (UTF-8), error correction level M,
 * the smallest of versions 1 to 40 that holds the text, and the mask with the lowest penalty.
 */
public class QRCodeUntils {

    /**
     * Error-correction codewords per block at level M, by version (index 0 unused).
     */
    private static final int[] ECC_PER_BLOCK = {-1,
            10, 16, 26, 18, 24, 16, 18, 22, 22, 26, 30, 22, 22, 24, 24, 28, 28, 26, 26, 26,
            26, 28, 28, 28, 28, 28, 28, 28, 28, 28, 28, 28, 28, 28, 28, 28, 28, 28, 28, 28};

    /**
     * Number of error-correction blocks at level M, by version (index 0 unused).
     */
    private static final int[] NUM_BLOCKS = {-1,
            1, 1, 1, 2, 2, 4, 4, 4, 5, 5, 5, 8, 9, 9, 10, 10, 11, 13, 14, 16,
            17, 17, 18, 20, 21, 23, 25, 26, 28, 29, 31, 33, 35, 37, 38, 40, 43, 45, 47, 49};

    /**
     * Format-information bits of level M.
     */
    private static final int ECC_FORMAT_BITS = 0;

    /**
     * Light modules around the symbol, as the standard asks.
     */
    private static final int QUIET_ZONE = 2;

    private QRCodeUntils() {
    }

    /**
     * @param content text to encode
     * @param size    width and height of the square bitmap in pixels
     * @return black-on-white QR code, or null when content is empty or too long for version 40
     */
    public static Bitmap createQRCodeBitmap(String content, int size) {
        // A size of zero or less would give an empty or invalid pixel array, so it is refused up
        // front.
        if (StrUtil.isEmpty(content) || size <= 0) {
            return null;
        }
        boolean[][] modules = encode(content.getBytes(StandardCharsets.UTF_8));
        if (modules == null) {
            return null;
        }
        int count = modules.length;
        // For example, version 1 has 21 modules a side, plus 2 on each side, which makes 25 cells
        // across.
        int total = count + QUIET_ZONE * 2;
        int[] pixels = new int[size * size];
        for (int y = 0; y < size; y++) {
            // Integer scaling maps each pixel row to a cell row. With size 250 and 25 cells, y =
            // 25 gives 625 / 250 = 2, minus 2, so module row 0. When size is not a multiple of
            // total, some cells come out one pixel wider than others.
            int my = y * total / size - QUIET_ZONE;
            for (int x = 0; x < size; x++) {
                int mx = x * total / size - QUIET_ZONE;
                // Cells in the quiet zone fall outside 0..count-1 and stay white.
                boolean dark = my >= 0 && my < count && mx >= 0 && mx < count && modules[my][mx];
                pixels[y * size + x] = dark ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, size, 0, 0, size, size);
        return bitmap;
    }

    /**
     * @return the module matrix [row][column], true for dark, or null when data does not fit.
     */
    private static boolean[][] encode(byte[] data) {
        // Versions are tried in order and the loop stops at the first that fits, so the smallest
        // version is used.
        int version = 1;
        for (; version <= 40; version++) {
            // In byte mode the character count takes 8 bits up to version 9 and 16 bits from
            // version 10 on.
            int countBits = version <= 9 ? 8 : 16;
            // Needed bits are the 4-bit mode, the count and 8 bits per byte. For example, 17 bytes
            // at version 1 need 4 + 8 + 136 = 148 bits, but version 1 holds only 16 codewords,
            // which is 128 bits. Version 2 holds 28 codewords, which is 224 bits, and is chosen.
            if (4 + countBits + data.length * 8 <= getNumDataCodewords(version) * 8) {
                break;
            }
        }
        // version is only above 40 when no version held the data.
        if (version > 40) {
            return null;
        }
        byte[] codewords = addEccAndInterleave(makeDataCodewords(data, version), version);
        return new Symbol(version).draw(codewords);
    }

    /**
     * Mode indicator, character count, data, terminator and padding, as whole codewords.
     */
    private static byte[] makeDataCodewords(byte[] data, int version) {
        int capacityBits = getNumDataCodewords(version) * 8;
        BitBuffer bits = new BitBuffer();
        bits.append(0x4, 4);
        // This count width must match the one encode used for its capacity check, or the codewords
        // overflow.
        bits.append(data.length, version <= 9 ? 8 : 16);
        for (byte b : data) {
            bits.append(b & 0xFF, 8);
        }
        // The terminator has up to four zero bits and is shortened when fewer bits are left.
        bits.append(0, Math.min(4, capacityBits - bits.length));
        // Zero-fills to the next byte boundary; the outer % 8 makes this 0 when the bits already
        // end on a byte.
        bits.append(0, (8 - bits.length % 8) % 8);
        // The pad bytes alternate: pad ^= 0xEC ^ 0x11 turns 0xEC into 0x11 and back. capacityBits
        // is a multiple of 8 and the check in encode kept the data within it, so the result is
        // exactly getNumDataCodewords bytes.
        for (int pad = 0xEC; bits.length < capacityBits; pad ^= 0xEC ^ 0x11) {
            bits.append(pad, 8);
        }
        return bits.toBytes();
    }

    /**
     * Splits the data into blocks, adds Reed-Solomon codewords to each, and interleaves them.
     */
    private static byte[] addEccAndInterleave(byte[] data, int version) {
        int numBlocks = NUM_BLOCKS[version];
        int eccLen = ECC_PER_BLOCK[version];
        int rawCodewords = getNumRawDataModules(version) / 8;
        // When the raw codewords do not divide evenly, the first numShortBlocks blocks are one
        // codeword shorter. For example, version 9 has 292 codewords in 5 blocks, leaving 2 over:
        // 3 short blocks of 58 and 2 long ones of 59. With 22 ECC codewords each, these carry 36
        // and 37 data codewords.
        int numShortBlocks = numBlocks - rawCodewords % numBlocks;
        int shortBlockLen = rawCodewords / numBlocks;

        byte[] divisor = reedSolomonDivisor(eccLen);
        byte[][] blocks = new byte[numBlocks][];
        for (int i = 0, k = 0; i < numBlocks; i++) {
            int dataLen = shortBlockLen - eccLen + (i < numShortBlocks ? 0 : 1);
            // Every block is allocated at the long length, so all rows have the same length for
            // the column walk below.
            byte[] block = new byte[shortBlockLen + 1];
            // k walks through the data; over all blocks it uses exactly
            // getNumDataCodewords(version) bytes, e.g. 3 * 36 + 2 * 37 = 182 for version 9.
            System.arraycopy(data, k, block, 0, dataLen);
            k += dataLen;
            // Only the first dataLen bytes are divided, so the unused zero slot does not change
            // the ECC.
            byte[] ecc = reedSolomonRemainder(block, dataLen, divisor);
            // Short blocks leave one unused slot before their ECC, so columns line up.
            System.arraycopy(ecc, 0, block, shortBlockLen + 1 - eccLen, eccLen);
            blocks[i] = block;
        }

        byte[] result = new byte[rawCodewords];
        int index = 0;
        // Reads the blocks column by column, taking one codeword from each block in turn.
        for (int i = 0; i < blocks[0].length; i++) {
            for (int j = 0; j < numBlocks; j++) {
                // Column shortBlockLen - eccLen is the unused slot of the short blocks, so it is
                // taken only from long blocks. For example, version 9 column 36 comes from blocks
                // 3 and 4, which gives 59 * 5 - 3 = 292 codewords in all.
                if (i != shortBlockLen - eccLen || j >= numShortBlocks) {
                    result[index++] = blocks[j][i];
                }
            }
        }
        return result;
    }

    private static int getNumDataCodewords(int version) {
        // For example, version 2 has 359 / 8 = 44 raw codewords, less 16 for ECC, so 28 for data.
        return getNumRawDataModules(version) / 8 - ECC_PER_BLOCK[version] * NUM_BLOCKS[version];
    }

    /**
     * Modules left for data and ECC after the function patterns and format/version areas.
     */
    private static int getNumRawDataModules(int version) {
        // The grid area less the finders, timing and format areas. For example, version 1 gives
        // (16 + 128) + 64 = 208 modules, which is 26 codewords.
        int result = (16 * version + 128) * version + 64;
        if (version >= 2) {
            // The same alignment count per side as getAlignmentPositions; version 7 gives 3.
            int numAlign = version / 7 + 2;
            // Removes the alignment patterns, less their overlap with the timing lines; version 2
            // loses 25.
            result -= (25 * numAlign - 10) * numAlign - 55;
            if (version >= 7) {
                // 36 is the two 18-module version blocks that drawVersion fills from version 7 on.
                result -= 36;
            }
        }
        return result;
    }

    /**
     * Generator polynomial of the given degree, highest coefficient first, leading 1 dropped.
     */
    private static byte[] reedSolomonDivisor(int degree) {
        byte[] result = new byte[degree];
        // Starts from the polynomial 1, its leading term implicit; each outer pass multiplies by
        // (x + root) in GF(2^8), where adding is XOR.
        result[degree - 1] = 1;
        int root = 1;
        for (int i = 0; i < degree; i++) {
            for (int j = 0; j < degree; j++) {
                // Each coefficient is multiplied by the root and then the next lower-degree
                // coefficient is added in, which is the multiply by (x + root) done in place.
                result[j] = (byte) gfMultiply(result[j] & 0xFF, root);
                if (j + 1 < degree) {
                    result[j] ^= result[j + 1];
                }
            }
            // The roots are successive powers of 2 in the field: 1, 2, 4 and so on.
            root = gfMultiply(root, 0x02);
        }
        return result;
    }

    /**
     * Long division of the first dataLen bytes by the divisor; the remainder, divisor.length
     * bytes, is the block's ECC, and bytes past dataLen are ignored.
     */
    private static byte[] reedSolomonRemainder(byte[] data, int dataLen, byte[] divisor) {
        byte[] result = new byte[divisor.length];
        for (int i = 0; i < dataLen; i++) {
            // factor is the next data byte combined with the leading remainder term, which the
            // shift below drops.
            int factor = (data[i] ^ result[0]) & 0xFF;
            System.arraycopy(result, 1, result, 0, result.length - 1);
            result[result.length - 1] = 0;
            for (int j = 0; j < result.length; j++) {
                result[j] ^= (byte) gfMultiply(divisor[j] & 0xFF, factor);
            }
        }
        return result;
    }

    /**
     * Product in GF(2^8) modulo x^8 + x^4 + x^3 + x^2 + 1.
     */
    private static int gfMultiply(int x, int y) {
        // Shift-and-add multiplication from y's top bit down. Inputs must be below 256, as callers
        // ensure with & 0xFF, so z always stays within one byte.
        int z = 0;
        for (int i = 7; i >= 0; i--) {
            // Doubles z and reduces by the field polynomial when bit 7 was set, which keeps z
            // below 256.
            z = (z << 1) ^ ((z >>> 7) * 0x11D);
            z ^= ((y >>> i) & 1) * x;
        }
        return z;
    }

    private static boolean getBit(int x, int i) {
        return ((x >>> i) & 1) != 0;
    }

    /**
     * Growing sequence of bits, most significant first.
     */
    private static final class BitBuffer {
        /**
         * Starts at 16 bytes and doubles whenever a write would pass the end.
         */
        private byte[] bytes = new byte[16];
        private int length;

        void append(int value, int count) {
            for (int i = count - 1; i >= 0; i--) {
                if (length / 8 >= bytes.length) {
                    byte[] bigger = new byte[bytes.length * 2];
                    System.arraycopy(bytes, 0, bigger, 0, bytes.length);
                    bytes = bigger;
                }
                if (getBit(value, i)) {
                    // Bit number length goes into byte length / 8, counted from its top bit; the
                    // array starts zeroed, so only ones need writing.
                    bytes[length / 8] |= (byte) (0x80 >>> (length % 8));
                }
                length++;
            }
        }

        byte[] toBytes() {
            // Only whole bytes are kept; a partial last byte would be dropped, but
            // makeDataCodewords always ends on a byte boundary.
            byte[] result = new byte[length / 8];
            System.arraycopy(bytes, 0, result, 0, result.length);
            return result;
        }
    }

    /**
     * The module grid of one version: function patterns, data placement and masking.
     */
    private static final class Symbol {
        private final int version;
        private final int size;
        private final boolean[][] modules;
        /**
         * Marks the pattern, format and version modules, which drawCodewords and applyMask must
         * leave alone.
         */
        private final boolean[][] isFunction;

        Symbol(int version) {
            this.version = version;
            // For example, version 1 is 21 modules across and version 40 is 177.
            this.size = version * 4 + 17;
            this.modules = new boolean[size][size];
            this.isFunction = new boolean[size][size];
        }

        boolean[][] draw(byte[] codewords) {
            // Function patterns come first, so isFunction is complete before the codewords fill
            // the free modules.
            drawFunctionPatterns();
            drawCodewords(codewords);

            int bestMask = 0;
            int minPenalty = Integer.MAX_VALUE;
            // Each mask is applied to the same unmasked grid and scored with its own format bits,
            // since those modules count in the penalty too.
            for (int mask = 0; mask < 8; mask++) {
                applyMask(mask);
                drawFormatBits(mask);
                int penalty = getPenaltyScore();
                if (penalty < minPenalty) {
                    bestMask = mask;
                    minPenalty = penalty;
                }
                // Masking is its own inverse, so this restores the unmasked data.
                applyMask(mask);
            }
            applyMask(bestMask);
            drawFormatBits(bestMask);
            return modules;
        }

        private void drawFunctionPatterns() {
            for (int i = 0; i < size; i++) {
                // Timing lines run along row and column 6, dark on even indices; the finders drawn
                // next overwrite their ends.
                setFunction(6, i, i % 2 == 0);
                setFunction(i, 6, i % 2 == 0);
            }
            // Finder centres lie 3 modules in from three corners; version 1 uses (3,3), (17,3) and
            // (3,17).
            drawFinder(3, 3);
            drawFinder(size - 4, 3);
            drawFinder(3, size - 4);

            int[] align = getAlignmentPositions();
            int last = align.length - 1;
            for (int i = 0; i <= last; i++) {
                for (int j = 0; j <= last; j++) {
                    // The three corners already hold finder patterns.
                    if (!(i == 0 && j == 0 || i == 0 && j == last || i == last && j == 0)) {
                        drawAlignment(align[i], align[j]);
                    }
                }
            }
            // Reserves the format areas; the real bits are drawn once the mask is known.
            drawFormatBits(0);
            drawVersion();
        }

        /**
         * Finder pattern centred at (x, y) with its light separator, clipped at the edges.
         */
        private void drawFinder(int x, int y) {
            for (int dy = -4; dy <= 4; dy++) {
                for (int dx = -4; dx <= 4; dx++) {
                    // The Chebyshev distance from the centre gives square rings: 0 and 1 dark, 2
                    // light, 3 dark, and 4 light as the separator.
                    int dist = Math.max(Math.abs(dx), Math.abs(dy));
                    int xx = x + dx;
                    int yy = y + dy;
                    // Separator cells that would lie outside the grid are skipped.
                    if (xx >= 0 && xx < size && yy >= 0 && yy < size) {
                        setFunction(xx, yy, dist != 2 && dist != 4);
                    }
                }
            }
        }

        private void drawAlignment(int x, int y) {
            for (int dy = -2; dy <= 2; dy++) {
                for (int dx = -2; dx <= 2; dx++) {
                    // Only the ring at distance 1 is light, which leaves a dark centre inside a
                    // dark outer ring.
                    setFunction(x + dx, y + dy, Math.max(Math.abs(dx), Math.abs(dy)) != 1);
                }
            }
        }

        private int[] getAlignmentPositions() {
            if (version == 1) {
                return new int[0];
            }
            int numAlign = version / 7 + 2;
            // step is the even spacing, counted back from the last position. For example, version
            // 7 (size 45, 3 positions) gets (28 + 6 + 1) / 4 * 2 = 16, which gives positions 38
            // and 22.
            int step = version == 32 ? 26 : (version * 4 + numAlign * 2 + 1) / (numAlign * 2 - 2) * 2;
            int[] result = new int[numAlign];
            // The first position is always 6, on the timing lines, whatever the step.
            result[0] = 6;
            for (int i = numAlign - 1, pos = size - 7; i >= 1; i--, pos -= step) {
                result[i] = pos;
            }
            return result;
        }

        /**
         * Both copies of the 15 format bits (level and mask, BCH-protected and masked), plus the
         * always-dark module.
         */
        private void drawFormatBits(int mask) {
            // The five data bits are the level in the top two and the mask in the low three.
            int data = ECC_FORMAT_BITS << 3 | mask;
            int rem = data;
            // Polynomial division leaves a 10-bit BCH remainder, which is appended to the five
            // data bits.
            for (int i = 0; i < 10; i++) {
                rem = (rem << 1) ^ ((rem >>> 9) * 0x537);
            }
            int bits = (data << 10 | rem) ^ 0x5412;

            // First copy, around the top-left finder: bits 0-5 go down column 8, skip timing row
            // 6, then (8,7), (8,8) and (7,8), and bits 9-14 run left along row 8 from column 5.
            for (int i = 0; i <= 5; i++) {
                setFunction(8, i, getBit(bits, i));
            }
            setFunction(8, 7, getBit(bits, 6));
            setFunction(8, 8, getBit(bits, 7));
            setFunction(7, 8, getBit(bits, 8));
            for (int i = 9; i < 15; i++) {
                setFunction(14 - i, 8, getBit(bits, i));
            }

            // Second copy, split in two: bits 0-7 run along row 8 from the right edge, and bits
            // 8-14 go down column 8 to the bottom.
            for (int i = 0; i < 8; i++) {
                setFunction(size - 1 - i, 8, getBit(bits, i));
            }
            for (int i = 8; i < 15; i++) {
                setFunction(8, size - 15 + i, getBit(bits, i));
            }
            // The dark module sits just above the second copy and is drawn on every call, so
            // masking never changes it.
            setFunction(8, size - 8, true);
        }

        /**
         * The two copies of the 18 version bits, from version 7 on.
         */
        private void drawVersion() {
            if (version < 7) {
                return;
            }
            // Division leaves a 12-bit BCH remainder, which is appended to the 6-bit version
            // number.
            int rem = version;
            for (int i = 0; i < 12; i++) {
                rem = (rem << 1) ^ ((rem >>> 11) * 0x1F25);
            }
            int bits = version << 12 | rem;
            for (int i = 0; i < 18; i++) {
                boolean bit = getBit(bits, i);
                // a and b place bit i in a 6-by-3 block at the top right and, swapped, in its
                // mirror at the bottom left.
                int a = size - 11 + i % 3;
                int b = i / 3;
                setFunction(a, b, bit);
                setFunction(b, a, bit);
            }
        }

        /**
         * Places the codewords in the two-column zigzag from the bottom right, skipping function
         * modules and the vertical timing column.
         */
        private void drawCodewords(byte[] codewords) {
            int i = 0;
            for (int right = size - 1; right >= 1; right -= 2) {
                // Column 6 holds the vertical timing line, so from there on each column pair moves
                // left by one.
                if (right == 6) {
                    right = 5;
                }
                for (int vert = 0; vert < size; vert++) {
                    for (int j = 0; j < 2; j++) {
                        int x = right - j;
                        // Direction alternates by column pair; size is odd, so the first pair,
                        // right = size - 1, always goes upward.
                        boolean upward = ((right + 1) & 2) == 0;
                        int y = upward ? size - 1 - vert : vert;
                        // The counter stops after the last codeword bit; any leftover modules stay
                        // light before masking.
                        if (!isFunction[y][x] && i < codewords.length * 8) {
                            // Bit i is read most-significant first from codeword i / 8.
                            modules[y][x] = getBit(codewords[i >>> 3], 7 - (i & 7));
                            i++;
                        }
                    }
                }
            }
        }

        private void applyMask(int mask) {
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    boolean invert;
                    switch (mask) {
                        case 0: invert = (x + y) % 2 == 0; break;
                        case 1: invert = y % 2 == 0; break;
                        case 2: invert = x % 3 == 0; break;
                        case 3: invert = (x + y) % 3 == 0; break;
                        case 4: invert = (x / 3 + y / 2) % 2 == 0; break;
                        case 5: invert = x * y % 2 + x * y % 3 == 0; break;
                        case 6: invert = (x * y % 2 + x * y % 3) % 2 == 0; break;
                        default: invert = ((x + y) % 2 + x * y % 3) % 2 == 0; break;
                    }
                    // Function modules are never flipped; x is the column and y the row here.
                    if (invert && !isFunction[y][x]) {
                        modules[y][x] = !modules[y][x];
                    }
                }
            }
        }

        /**
         * Penalty of the current grid: runs of five or more, 2x2 blocks, finder-like 1:1:3:1:1
         * patterns with four light modules on a side, and dark/light imbalance.
         */
        private int getPenaltyScore() {
            int result = 0;
            // Pass 0 scans rows and pass 1 scans columns, with a as the line and b the place along
            // it.
            for (int pass = 0; pass < 2; pass++) {
                for (int a = 0; a < size; a++) {
                    int run = 0;
                    boolean runColor = false;
                    for (int b = 0; b < size; b++) {
                        boolean color = pass == 0 ? modules[a][b] : modules[b][a];
                        // The check b > 0 starts a fresh run at each line's first module.
                        if (b > 0 && color == runColor) {
                            run++;
                            // A run of five adds 3 and each further module adds 1, so a run of
                            // seven adds 5.
                            if (run == 5) {
                                result += 3;
                            } else if (run > 5) {
                                result++;
                            }
                        } else {
                            runColor = color;
                            run = 1;
                        }
                        // b + 6 < size keeps all seven pattern modules inside the line; each match
                        // adds 40.
                        if (b + 6 < size && isFinderLike(pass, a, b)) {
                            result += 40;
                        }
                    }
                }
            }
            // Every 2x2 block of one colour adds 3, and overlapping blocks are each counted.
            for (int y = 0; y < size - 1; y++) {
                for (int x = 0; x < size - 1; x++) {
                    boolean color = modules[y][x];
                    if (color == modules[y][x + 1] && color == modules[y + 1][x] && color == modules[y + 1][x + 1]) {
                        result += 3;
                    }
                }
            }
            int dark = 0;
            for (boolean[] row : modules) {
                for (boolean module : row) {
                    if (module) {
                        dark++;
                    }
                }
            }
            int total = size * size;
            // k counts the whole 5% steps by which the dark share is away from 50%, rounded up,
            // less one. For example, 441 modules with 260 dark give |5200 - 4410| = 790, then (790
            // + 440) / 441 = 2, so k = 1 and 10 is added.
            int k = (Math.abs(dark * 20 - total * 10) + total - 1) / total - 1;
            result += Math.max(k, 0) * 10;
            return result;
        }

        /**
         * Whether dark-light-dark-dark-dark-light-dark starts at b of line a, with four light
         * modules (or the edge) before or after it.
         */
        private boolean isFinderLike(int pass, int a, int b) {
            boolean[] pattern = {true, false, true, true, true, false, true};
            for (int i = 0; i < 7; i++) {
                if (module(pass, a, b + i) != pattern[i]) {
                    return false;
                }
            }
            // Modules outside the grid count as light, so a pattern at an edge can still qualify.
            return isLight(pass, a, b - 4, b - 1) || isLight(pass, a, b + 7, b + 10);
        }

        private boolean isLight(int pass, int a, int from, int to) {
            for (int i = from; i <= to; i++) {
                if (i >= 0 && i < size && module(pass, a, i)) {
                    return false;
                }
            }
            return true;
        }

        private boolean module(int pass, int a, int b) {
            return pass == 0 ? modules[a][b] : modules[b][a];
        }

        private void setFunction(int x, int y, boolean dark) {
            // x is the column and y the row, the reverse of the modules index order.
            modules[y][x] = dark;
            isFunction[y][x] = true;
        }
    }
}
