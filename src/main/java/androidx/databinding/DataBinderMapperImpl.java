package androidx.databinding;

/**
 * The mapper DataBindingUtil creates by this name. As the data-binding compiler generates it, it
 * adds the app module's mapper; MergedDataBinderMapper then adds every mapper that one lists in
 * collectDependencies (the feature modules', ahbottomnavigation's and the base adapters'), each once.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new in.zennobex.android.DataBinderMapperImpl());
  }
}
