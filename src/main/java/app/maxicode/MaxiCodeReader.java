package app.maxicode;

import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.DecoderResult;

import com.google.zxing.maxicode.decoder.Decoder;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;

import java.util.Map;

/** This implementation can detect and decode MaxiCodes in images. */
public final class MaxiCodeReader implements Reader {

  public static final int MATRIX_WIDTH = 30;
  public static final int MATRIX_HEIGHT = 33;
  /**
   * Results carry no corner points; one shared empty array serves every decode.
   */
  public static final ResultPoint[] NO_POINTS = new ResultPoint[0];

  public final Decoder decoder = new Decoder();

  @Override
  public Result decode(BinaryBitmap image)
      throws NotFoundException, ChecksumException, FormatException {
    return decode(image, null);
  }

  /**
   * Only pure barcodes are read, so the hints must contain PURE_BARCODE.
   */
  @Override
  public Result decode(BinaryBitmap image, Map<DecodeHintType,?> hints)
      throws NotFoundException, ChecksumException, FormatException {
    // Only pure barcodes are read: without hints, or without PURE_BARCODE among them, the image is
    // reported as not found.
    if (hints == null) {
      throw NotFoundException.getNotFoundInstance();
    }
    if (!hints.containsKey(DecodeHintType.PURE_BARCODE)) {
      throw NotFoundException.getNotFoundInstance();
    }

    BitMatrix bits = extractPureBits(image.getBlackMatrix());

    DecoderResult decoderResult = decoder.decode(bits, hints);
    Result result = new Result(
        decoderResult.getText(),
        decoderResult.getRawBytes(),
        NO_POINTS,
        BarcodeFormat.MAXICODE);
    // Error-correction metadata is attached only when the decoder reports a level.
    String ecLevel = decoderResult.getECLevel();
    if (ecLevel != null) {
      result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
    }
    return result;
  }

  @Override
  public void reset() {
    // nothing to do
  }

  /**
   * Samples the MATRIX_WIDTH x MATRIX_HEIGHT module grid from the enclosing rectangle
   * of a pure barcode.
   */
  private static BitMatrix extractPureBits(BitMatrix image) throws NotFoundException {

    int[] enclosingRectangle = image.getEnclosingRectangle();
    if (enclosingRectangle == null) {
      throw NotFoundException.getNotFoundInstance();
    }

    int left = enclosingRectangle[0];
    int top = enclosingRectangle[1];
    int width = enclosingRectangle[2];
    int height = enclosingRectangle[3];

    BitMatrix bits = new BitMatrix(MATRIX_WIDTH, MATRIX_HEIGHT);
    for (int row = 0; row < MATRIX_HEIGHT; row++) {
      // Samples the vertical centre of module row r: height 66 gives (33 + 66r) / 33, so rows land
      // at top + 1, top + 3, top + 5.
      int position = (height / 2 + row * height) / MATRIX_HEIGHT + top;
      for (int col = 0; col < MATRIX_WIDTH; col++) {
        // With width 60, column c samples left + 1 + 2c on even rows and left + 2 + 2c on odd
        // rows, kept within the rectangle's last column.
        int position1 = width / 2 + col * width;
        // odd rows are shifted by half a module
        if (image.get(Math.min(((row & 0x01) * width / 2 + position1) / MATRIX_WIDTH, width - 1)
            + left, position)) {
          bits.set(col, row);
        }
      }
    }
    return bits;
  }
}
