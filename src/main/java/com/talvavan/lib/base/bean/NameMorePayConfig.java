package com.talvavan.lib.base.bean;

import java.io.Serializable;

/**
 * Extra pay settings handed along with the pay parameters of a name tier.
 */
public class NameMorePayConfig implements Serializable {
}
