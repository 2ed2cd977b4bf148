package androidx.databinding;

/**
 * The app's mapper, found by DataBindingUtil: it collects the app module's mapper, which adds its dependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    // nwbase's layouts come first: the app module's and nwaccount's mappers claim nwbase_dialog_rename too, with
    // binding classes that nwbase's RenameDialog can't take
    addMapper(new com.soldafen.nwbase.DataBinderMapperImpl());
    addMapper(new com.soldafen.neewervideo.DataBinderMapperImpl());
  }
}
