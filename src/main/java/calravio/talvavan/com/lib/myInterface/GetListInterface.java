/*
 * Result callback of a list load: the entries on success, a message on failure.
 */
package calravio.talvavan.com.lib.myInterface;

import java.util.List;

import calravio.talvavan.com.lib.model.CalraVioEntity;

public interface GetListInterface {
    void onSuccess(List<CalraVioEntity> data);

    void onFail(String msg);
}
