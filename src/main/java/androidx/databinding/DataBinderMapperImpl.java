package androidx.databinding;

/**
 * What the data-binding compiler would generate: the mapper DataBindingUtil loads, which merges
 * the app's mappers (and, through collectDependencies, theirs).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.ai.aiaudiovideoeva.DataBinderMapperImpl());
    }
}
