/*
 * Declares four loaders: loadXingGe returns one string and the other three return string arrays.
 */
package oms.mmc.app.eightcharacters.fragment.gerenfenxi.xinggefenxi.model;

public interface IXingGeModel {
    String loadXingGe();

    String[] loadRealYou();

    String[] loadYinXiang();

    String[] loadYouShi();
}
