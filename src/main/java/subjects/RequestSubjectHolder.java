package subjects;

/**
 * A request whose result a picker screen sends back, such as RfiCreateRequest for the status of
 * an RFI being created. Holders are passed on by this type; the request calls come from the
 * ResultRequest they extend.
 */
public interface RequestSubjectHolder {
}
