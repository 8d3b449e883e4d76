package androidx.databinding;

/** What AGP generates in an app: DataBindingUtil instantiates this class by name. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.gartetra.radiocapital.DataBinderMapperImpl());
  }
}
