package androidx.databinding;

/** What the data-binding build generates for the app: DataBindingUtil finds the app's mapper here. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.privetor.sn.fpslienquan.DataBinderMapperImpl());
  }
}
