package oms.mmc.app.eightcharacters.wrapper.base;

/**
 * Turns a bean from the server into the wrapper that the local database stores.
 */
public interface BaseBeanConvert<W, B> {

    W newBeanInstance();

    W beanConvertWrapper(B bean);
}
