/*
 * A click callback that carries the clicked block, the tab position it sits in, and the content
 * item.
 */
package oms.mmc.bcpage.listener;

import oms.mmc.repository.dto.model.AdBlockModel;
import oms.mmc.repository.dto.model.AdContentModel;

public interface BCPageListener {

    void onClick(AdBlockModel adBlockModel, int tabPosition, AdContentModel adContentModel);
}
