/*
 * Checks how ListResponse JSON is read by a plain Moshi instance: unknown keys are skipped, each
 * answer object is read field by field, and a missing answers array is left null.
 */
package com.evrinex.bim.docs.data.model.checklist.largechecklists.parsing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.squareup.moshi.Moshi;

import org.junit.Test;

/** A large checklist's answer lists are read through the generated Moshi adapters. */
public class ListResponseParsingTest {
    private final Moshi moshi = new Moshi.Builder().build();

    @Test
    public void readsPossibleAnswersAndSkipsUnknownNames() throws Exception {
        // The unknown "extra" object is skipped, and the second answer carries only an id, so its
        // other fields stay unset.
        ListResponse list = moshi.adapter(ListResponse.class).fromJson(
                "{\"id\":\"l1\",\"extra\":{\"a\":1},\"possibleAnswers\":["
                        + "{\"conformanceType\":1,\"id\":\"a1\",\"index\":0,\"value\":\"Yes\"},{\"id\":\"a2\"}]}");
        assertEquals("l1", list.getId());
        assertEquals(2, list.getPossibleAnswers().size());
        assertEquals("Yes", list.getPossibleAnswers().get(0).getValue());
        assertNull(list.getPossibleAnswers().get(1).getIndex());
    }

    @Test
    public void absentAnswersStayNull() throws Exception {
        // With no "possibleAnswers" key, the list stays null rather than empty.
        assertNull(moshi.adapter(ListResponse.class).fromJson("{\"id\":\"l2\"}").getPossibleAnswers());
    }
}
