package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by name: it merges the app's own mapper (and, through its
 * collectDependencies(), the databinding-adapters one).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.renterex.server.ctseasy.DataBinderMapperImpl());
  }
}
