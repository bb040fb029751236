/*
 * Declares what a player offers: its count, its points, the board it is given, and win and line
 * checks, some taken from a given point.
 */
package com.cynono.admob.player.interfaces;

import com.cynono.admob.IChessboard;
import com.cynono.admob.Point;

import java.util.List;

public interface IPlayer
{
	public int getcount();
	/** * 最后一个点赢了吗 */
	public boolean hasWin(Point point);
    public void setChessboard(IChessboard chessboard);
	public List<Point> getMyPoints();
	public boolean hasWin1();
	public boolean hasWin2();
	public boolean hasWin3();
	public boolean hasWin4();
	public boolean hasWin5();
	public boolean hasWin6();
	public boolean hasWin7();
	public boolean hasWin8();
	public boolean live4(Point point);
	/**
	 * Unlike the other checks, live5 takes an extra int type and returns a String.
	 */
	public String live5(Point point,int type);
}
