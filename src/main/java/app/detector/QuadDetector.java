/*
 * Locates the four corners of a dark region in a BitMatrix. The constructor fixes a small box
 * around a start point, by default size 10 at the image centre. detect grows that box side by side
 * until a full round finds no black on any boundary line. For each corner it then sweeps ever
 * longer diagonal segments with findBlackPoint and takes the first black pixel. expandCorners
 * nudges each corner one pixel and returns them as top-left, bottom-left, top-right, bottom-right.
 * A side leaving the image, or an empty corner, throws NotFoundException.
 */
package app.detector;

import com.google.zxing.NotFoundException;
import com.google.zxing.ResultPoint;

import com.google.zxing.common.BitMatrix;

/**
 * 四边形检测器
 * 负责从二值化图像中定位二维码的四个顶点
 * 
 * 核心算法流程：
 * 1. 初始化一个小方块区域
 * 2. 逐步向四个方向扩展边界，直到找到二维码的完整边缘
 * 3. 在边缘上搜索四个角点
 * 4. 对角点做微调后输出
 *
 */
public final class QuadDetector {

  /** 原始二值化图像 */
  public final BitMatrix image;

  /** 图像高度 */
  public final int height;

  /** 图像宽度 */
  public final int width;

  //初始检测范围的四条边界：left为左边界，right为右边界，top为上边界，bottom为下边界
  public final int left;
  public final int right;
  public final int top;
  public final int bottom;

  //初始化检测范围
  public final static int INIT_SIZE = 10;

  //角点校正偏移量
  public final static int DEFAULT_SKIP = 1;

  /**
   * With the default size of 10, the box reaches 5 pixels each way from the centre, so images
   * under 11 pixels wide or high throw: for width 10, right = 5 + 5 is not below 10.
   */
  public QuadDetector(BitMatrix image) throws NotFoundException {
    this(image, INIT_SIZE, image.getWidth() / 2, image.getHeight() / 2);
  }

  /**
   * @param image 待检测图像
   * @param init_size 初始搜索区域的大小（边长）
   * @param x 初始区域中心X坐标
   * @param y 初始区域中心Y坐标
   * @throws NotFoundException 当初始区域超出图像边界时抛出
   */
  public QuadDetector(BitMatrix image, int init_size, int x, int y) throws NotFoundException {
    this.image = image;
    height = image.getHeight();
    width = image.getWidth();
    // Integer halving rounds odd sizes down: sizes 10 and 11 both give 5 and a box 11 pixels
    // across.
    int halfSize = init_size / 2;
    left = x - halfSize;      // 左边界
    right = x + halfSize;     // 右边界
    top = y - halfSize;       // 上边界
    bottom = y + halfSize;    // 下边界

    // 验证初始区域是否在图像范围内
    if (top < 0 || left < 0 || bottom >= height || right >= width) {
      throw NotFoundException.getNotFoundInstance();
    }
  }

  /**
   * 尝试定位二维码的四个角点
   * 
   * 算法分两步：
   * 1. 扩展搜索区域的边界，直到四条边界上都没有黑色像素
   * 2. 沿四个角的对角线段搜索黑色像素作为角点
   *
   * @return 长度为4的点数组，顺序为：
   *         [0] 左上角附近的点
   *         [1] 左下角附近的点
   *         [2] 右上角附近的点
   *         [3] 右下角附近的点
   * @throws NotFoundException 当无法定位完整的二维码时抛出
   */
  public ResultPoint[] detect() throws NotFoundException {
    // Local copies let the search move the bounds while the fields keep the start box, so detect
    // can run again from the same start.
    int left = this.left;
    int right = this.right;
    int top = this.top;
    int bottom = this.bottom;

    // ================================================================================
    // Phase 1: 边界扩展阶段
    // 目标: 通过逐步扩展上下左右四个边界，找到包含整个二维码的最小矩形区域
    // ================================================================================
    boolean sizeExceeded = false;   // 边界是否超出图像范围
    boolean found = true;           // 本轮是否在任一边界上发现黑色像素
    boolean anyFound = false;       // 是否曾在边界上发现过黑色像素
    boolean left_found = false;     // 左边界上是否发现过黑色像素
    boolean right_found = false;    // 右边界上是否发现过黑色像素
    boolean bottom_found = false;   // 下边界上是否发现过黑色像素
    boolean top_found = false;      // 上边界上是否发现过黑色像素

    // 循环扩展，直到无法再扩展任何边界
    while (found) {
      found = false;

      // 向右扩展：检查右边界的新列是否包含黑色像素
      boolean rightBlackFound = true;
      // Until this side first meets black, it moves outward past white columns; after that, it
      // moves only while its column holds black and stops on the first all-white one. The flag
      // lasts across rounds, so later rounds grow a side only over new black.
      while ((rightBlackFound || !right_found) && right < width) {
        rightBlackFound = has_black_in_range(top, bottom, right, false);
        if (rightBlackFound) {
          // 右边界需要扩展
          right++;
          right_found = true;
          found = true;
        } else if (!right_found) {
          // 右边界还没找到二维码的边缘，继续向右探索
          right++;
        }
      }

      // A side that reaches the image edge means the region is not enclosed, and the search fails.
      if (right >= width) {
        sizeExceeded = true;
        break;
      }

      // 向下扩展：检查下边界的新行是否包含黑色像素
      boolean bottomBlackFound = true;
      while ((bottomBlackFound || !bottom_found) && bottom < height) {
        // Rows are tested across the current left..right, which already includes this round's
        // growth on the right.
        bottomBlackFound = has_black_in_range(left, right, bottom, true);
        if (bottomBlackFound) {
          // 下边界需要扩展
          bottom++;
          bottom_found = true;
          found = true;
        } else if (!bottom_found) {
          bottom++;
        }
      }

      if (bottom >= height) {
        sizeExceeded = true;
        break;
      }

      // 向左扩展：检查左边界的新列是否包含黑色像素
      boolean leftBlackFound = true;
      while ((leftBlackFound || !left_found) && left >= 0) {
        leftBlackFound = has_black_in_range(top, bottom, left, false);
        if (leftBlackFound) {
          // 左边界需要扩展
          left--;
          left_found = true;
          found = true;
        } else if (!left_found) {
          left--;
        }
      }

      if (left < 0) {
        sizeExceeded = true;
        break;
      }

      // 向上扩展：检查上边界的新行是否包含黑色像素
      boolean topBlackFound = true;
      while ((topBlackFound || !top_found) && top >= 0) {
        topBlackFound = has_black_in_range(left, right, top, true);
        if (topBlackFound) {
          // 上边界需要扩展
          top--;
          top_found = true;
          found = true;
        } else if (!top_found) {
          top--;
        }
      }

      if (top < 0) {
        sizeExceeded = true;
        break;
      }

      if (found) {
        anyFound = true;
      }
    }

    // 最终检查：边界扩展是否成功
    if (sizeExceeded || !anyFound) {
      throw NotFoundException.getNotFoundInstance();
    }

    // 计算搜索区域大小，用于后续角点搜索的范围限制
    int maxSize = right - left;

    // ================================================================================
    // Phase 2: 左下角搜索
    // 沿左下角的对角线段搜索黑色像素
    // ================================================================================
    ResultPoint bottomLeftPoint = null;
    int distance = 1;
    while (bottomLeftPoint == null && distance < maxSize) {
      // Each segment cuts the corner from a point distance up the left side to a point distance
      // along the bottom. At distance 1 its length rounds to 1, so only the start (left, bottom -
      // 1) is tested.
      bottomLeftPoint = findBlackPoint(left, bottom - distance, left + distance, bottom);
      distance++;
    }

    if (bottomLeftPoint == null) {
      throw NotFoundException.getNotFoundInstance();
    }

    // ================================================================================
    // Phase 3: 左上角搜索
    // 沿左上角的对角线段搜索黑色像素
    // ================================================================================
    ResultPoint topLeftPoint = null;
    distance = 1;
    while (topLeftPoint == null && distance < maxSize) {
      // Same sweep for the top-left, from distance below the top on the left side to distance
      // along the top.
      topLeftPoint = findBlackPoint(left, top + distance, left + distance, top);
      distance++;
    }

    if (topLeftPoint == null) {
      throw NotFoundException.getNotFoundInstance();
    }

    // ================================================================================
    // Phase 4: 右上角搜索
    // 沿右上角的对角线段搜索黑色像素
    // ================================================================================
    ResultPoint topRightPoint = null;
    distance = 1;
    while (topRightPoint == null && distance < maxSize) {
      topRightPoint = findBlackPoint(right, top + distance, right - distance, top);
      distance++;
    }

    if (topRightPoint == null) {
      throw NotFoundException.getNotFoundInstance();
    }

    // ================================================================================
    // Phase 5: 右下角搜索
    // 沿右下角的对角线段搜索黑色像素
    // ================================================================================
    ResultPoint bottomRightPoint = null;
    distance = 1;
    while (bottomRightPoint == null && distance < maxSize) {
      bottomRightPoint = findBlackPoint(right, bottom - distance, right - distance, bottom);
      distance++;
    }

    if (bottomRightPoint == null) {
      throw NotFoundException.getNotFoundInstance();
    }

    // ================================================================================
    // Phase 6: 边界校正与输出
    // ================================================================================
    return expandCorners(bottomRightPoint, bottomLeftPoint, topRightPoint, topLeftPoint);
  }

  /**
   * 角点校正函数
   * 
   * 根据右下角点位于图像左半部分还是右半部分，对四个角点各做 ±1 的微调
   *
   * @param br_point 右下角点
   * @param bl_point 左下角点
   * @param tr_point 右上角点
   * @param tl_point 左上角点
   * @return 校正后的四个角点，顺序：左上、左下、右上、右下
   */
  public final ResultPoint[] expandCorners(ResultPoint br_point, ResultPoint bl_point,
                                      ResultPoint tr_point, ResultPoint tl_point) {
    float brX = br_point.getX();
    float brY = br_point.getY();
    float blX = bl_point.getX();
    float blY = bl_point.getY();
    float trX = tr_point.getX();
    float trY = tr_point.getY();
    float tlX = tl_point.getX();
    float tlY = tl_point.getY();

    ResultPoint[] corners = new ResultPoint[4];

    // 情况1: 右下角点位于图像左半部分
    if (brX < width / 2.0f) {
      // Example with width 100: a bottom-right corner at x 40 takes this branch and moves to x 41,
      // one pixel up.
      corners[0] = new ResultPoint(tlX - 1, tlY + 1);
      corners[1] = new ResultPoint(blX + 1, blY + 1);
      corners[2] = new ResultPoint(trX - 1, trY - 1);
      corners[3] = new ResultPoint(brX + 1, brY - 1);
      return corners;
    }

    // 情况2: 右下角点位于图像右半部分
    corners[0] = new ResultPoint(tlX + 1, tlY + 1);
    corners[1] = new ResultPoint(blX + 1, blY - 1);
    corners[2] = new ResultPoint(trX - 1, trY + 1);
    corners[3] = new ResultPoint(brX - 1, brY - 1);
    return corners;
  }

  /**
   * 范围内黑色像素查找函数
   * 
   * 在指定的行或列上检查是否存在黑色像素
   * 用于扩展边界阶段的单行/列扫描
   *
   * @param from 起始坐标
   * @param to 结束坐标
   * @param fixed 固定的另一个坐标
   * @param horizontal true=水平扫描（固定Y，变化X），false=垂直扫描（固定X，变化Y）
   * @return true if内有黑色像素
   */
  public final boolean has_black_in_range(int from, int to, int fixed, boolean horizontal) {
    // Both ends are inclusive, and when from is greater than to nothing is tested and false is
    // returned.
    if (horizontal) {
      // 水平扫描：固定Y坐标，X从from到to
      for (int x = from; x <= to; x++) {
        if (image.get(x, fixed)) {
          return true;
        }
      }
    } else {
      // 垂直扫描：固定X坐标，Y从from到to
      for (int y = from; y <= to; y++) {
        if (image.get(fixed, y)) {
          return true;
        }
      }
    }
    return false;
  }

  /**
   * 在直线段上查找第一个黑色像素点
   * 沿线段等距采样
   *
   * @param aX 起点X坐标
   * @param aY 起点Y坐标
   * @param bX 终点X坐标
   * @param bY 终点Y坐标
   * @return 找到的黑色像素坐标，如果没找到返回 null
   */
  public final ResultPoint findBlackPoint(float aX, float aY, float bX, float bY) {
    // 计算两点在图像上的实际距离
    int dist = MathUtils.round(MathUtils.distance(aX, aY, bX, bY));

    // 计算每个像素点在两个方向上的增量
    float xStep = (bX - aX) / dist;
    float yStep = (bY - aY) / dist;

    // 沿直线依次检查每个像素
    for (int i = 0; i < dist; i++) {
      // Samples run from the start point at i = 0 to one step short of the end, so the end point
      // itself is never tested.
      int x = MathUtils.round(aX + i * xStep);
      int y = MathUtils.round(aY + i * yStep);
      if (image.get(x, y)) {
        // The first black sample wins, so the point returned is the one nearest the segment's
        // start.
        return new ResultPoint(x, y);
      }
    }
    return null;
  }
}
