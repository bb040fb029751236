/*
 * Contract for a board that reports its maximum X and Y, its free points, and two int queries.
 */
package com.cynono.admob;

import java.util.List;

public interface IChessboard {

    /** 获取坐标系统X轴的最大值 */
    public int getMaxX();

    /** 获取坐标Y轴的最大值 */
    public int getMaxY();

    public int tip();

    public int ones();
    public List<Point> getFreePoints();
}
