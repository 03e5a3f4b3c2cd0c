// Stands in for the PLM vendor's SOA client framework (not available here): what a reply
// says beside its typed fields, written from this project's callers.
package com.teamcenter.soa.client.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The uids that an operation deleted, the objects it updated, and its partial errors.
 */
public class ServiceData {
    public List<String> deleted = new ArrayList<String>();
    public List<ModelObject> updated = new ArrayList<ModelObject>();
    public List<String> partialErrors = new ArrayList<String>();
}
