/*
 * Read-only options for one load, passed to ImageLoader.setLoadConfig; each getter returns its
 * field unchanged.
 */
package mmc.image;

/**
 * 一次加载的设置：是否圆角、是否先居中裁剪、圆角半径（像素，0 为默认）
 */
public class LoadConfig {

    private boolean loadToCorner;
    private boolean fitCenterCrop;
    private int cornerRadius;

    public boolean isLoadToCorner() {
        return loadToCorner;
    }

    public boolean isFitCenterCrop() {
        return fitCenterCrop;
    }

    public int getCornerRadius() {
        return cornerRadius;
    }
}
