package androidx.databinding;

/**
 * The app's mapper, found by DataBindingUtil: it collects the app module's mapper, which adds its dependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.soldafen.neewervideo.DataBinderMapperImpl());
  }
}
