/*
 * The package-private constructor registers one module mapper; MergedDataBinderMapper then looks
 * up bindings across every mapper that was added.
 */
package androidx.databinding;

/**
 * The app's root mapper, which DataBindingUtil loads by this name: it gathers the app module's
 * mapper, and through its dependencies those of every other module.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.mirator.photoenhancer.DataBinderMapperImpl());
    }
}
