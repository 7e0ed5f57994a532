package androidx.databinding;

/**
 * Generated per app by the data-binding compiler (so written here): DataBindingUtil's mapper,
 * which merges the app's layout mapper with those of its libraries.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.cyrorio.corporate.DataBinderMapperImpl());
  }
}
