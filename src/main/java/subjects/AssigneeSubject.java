package subjects;

/**
 * A request whose result the assignee picker sends back, such as assignee2.AssigneeRequest.
 * Holders are passed on by this type; the request calls come from the ResultRequest they extend.
 */
public interface AssigneeSubject {
}
