package androidx.databinding;

/**
 * The app's data binding mapper, which DataBindingUtil loads under this name. It hands every lookup
 * to the application module's mapper, com.talvavan.DataBinderMapperImpl, which collects the mappers
 * of all the modules.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {

    DataBinderMapperImpl() {
        addMapper(new com.talvavan.DataBinderMapperImpl());
    }
}
