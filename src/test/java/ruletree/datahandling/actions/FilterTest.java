/*
 * Checks each call filter and rule filter against the shipped data. Every filter is built on the
 * same DataContainer and may be given parameters; perform() then returns an ActionResult, and its
 * index list is compared with the expected call ids or rule ids. Call filters return call ids,
 * while rule filters return rule ids in ascending order. Some filters pass everything until they
 * are given parameters or switched active. The last test checks that a TerminalActionGroup
 * combines its members.
 */
package ruletree.datahandling.actions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

import ruletree.datahandling.DataContainer;
import ruletree.datahandling.DataContainer.KnowledgeState;
import ruletree.datahandling.actions.filtering.NonTerminalFilterByEqualityOfOccurrencyInTraces;
import ruletree.datahandling.actions.filtering.NonTerminalFilterByFilteredCalls;
import ruletree.datahandling.actions.filtering.NonTerminalFilterByInputOccurrence;
import ruletree.datahandling.actions.filtering.NonTerminalFilterByKnowledgeOfRule;
import ruletree.datahandling.actions.filtering.NonTerminalFilterByLength;
import ruletree.datahandling.actions.filtering.NonTerminalFilterByMultipliedTraces;
import ruletree.datahandling.actions.filtering.NonTerminalFilterBySelectedCalls;
import ruletree.datahandling.actions.filtering.TerminalFilterByCallsOfRule;
import ruletree.datahandling.actions.filtering.TerminalFilterById;
import ruletree.datahandling.actions.filtering.TerminalFilterByName;
import ruletree.datahandling.actions.filtering.TerminalFilterByOccurrence;
import ruletree.datahandling.actions.grouping.TerminalActionGroup;
import ruletree.sequitur.io.SequiturDataLoaderTest;

class FilterTest {

    /**
     * JUnit 5 makes a new test instance for each test method by default, so each test gets a
     * freshly loaded container. The knowledge states set in knowledgeStates therefore do not carry
     * over into other tests.
     */
    private final DataContainer dc = SequiturDataLoaderTest.loadShippedData();
    /**
     * The sixteen rule ids 101 to 116. A rule filter that passes everything must return exactly
     * this list.
     */
    private final List<Integer> allRules = Arrays.asList(101, 102, 103, 104, 105, 106, 107, 108, 109, 110, 111, 112, 113, 114, 115, 116);

    @Test
    void callFiltersByRange() {
        TerminalFilterByOccurrence byOccurrence = new TerminalFilterByOccurrence(dc);
        // Without parameters, the occurrence filter returns every call id in the container's own
        // order.
        assertEquals(dc.getTerminalDataStructureIdList(), byOccurrence.perform().getIndexList());
        byOccurrence.setParameter(15, 25);
        assertEquals(Arrays.asList(4, 5, 8, 9, 10), byOccurrence.perform().getIndexList());

        TerminalFilterById byId = new TerminalFilterById(dc);
        // Both ends of the id range are included: 3..5 yields 3, 4 and 5.
        byId.setParameter(3, 5);
        assertEquals(Arrays.asList(3, 4, 5), byId.perform().getIndexList());
    }

    @Test
    void callFilterByName() {
        TerminalFilterByName byName = new TerminalFilterByName(dc);
        // The empty pattern matches every name, so the whole id list comes back.
        byName.setParameter("");
        assertEquals(dc.getTerminalDataStructureIdList(), byName.perform().getIndexList());
        byName.setParameter("key");
        // Matching is case-insensitive by default, so "key" finds call 9 (NtOpenKey) and call 10
        // (NtQueryValueKey).
        assertEquals(Arrays.asList(9, 10), byName.perform().getIndexList());
        byName.setCaseSensitive(true);
        // Once case-sensitive, lowercase "key" no longer matches the capital "Key" in those names.
        assertEquals(Arrays.asList(), byName.perform().getIndexList());
        byName.setParameter("^NtOpen");
        // The parameter is used as a regular expression: "^" anchors it to the start of the name.
        assertEquals(Arrays.asList(1, 9), byName.perform().getIndexList());
        byName.setParameter("Nt(Open");
        // An invalid pattern (unclosed group) yields an empty result rather than an exception.
        assertEquals(Arrays.asList(), byName.perform().getIndexList());
    }

    @Test
    void callsOfRuleKeepOrderAndRepeats() {
        TerminalFilterByCallsOfRule callsOfRule = new TerminalFilterByCallsOfRule(dc);
        // With no rule set, nothing is passed.
        assertEquals(Arrays.asList(), callsOfRule.perform().getIndexList());
        callsOfRule.setParameter(110);
        // The calls come out in the rule's own order, and a call that appears twice stays twice
        // (10, 10).
        assertEquals(Arrays.asList(9, 10, 10, 3), callsOfRule.perform().getIndexList());
        callsOfRule.setParameter(0);
        // Id 0 is not a rule (the container returns null for it), so the result is empty.
        assertEquals(Arrays.asList(), callsOfRule.perform().getIndexList());
    }

    @Test
    void ruleFiltersByCalls() {
        NonTerminalFilterBySelectedCalls selected = new NonTerminalFilterBySelectedCalls(dc);
        // With no calls selected, every rule passes.
        assertEquals(allRules, selected.perform().getIndexList());
        selected.setParameter(Arrays.asList(11, 6));
        // The output is in ascending rule id order, whatever the order of the selected calls.
        assertEquals(Arrays.asList(107, 108, 109, 111, 114), selected.perform().getIndexList());

        NonTerminalFilterByFilteredCalls filtered = new NonTerminalFilterByFilteredCalls(dc);
        filtered.setParameter(Arrays.asList(7, 8, 9));
        assertEquals(Arrays.asList(104, 113), filtered.perform().getIndexList());
    }

    @Test
    void ruleFiltersByRange() {
        NonTerminalFilterByInputOccurrence byOccurrence = new NonTerminalFilterByInputOccurrence(dc);
        byOccurrence.setParameter(12, 15);
        // The upper bound 15 is the largest input occurrence in the data, and rule 115 still
        // passes, so the bound is inclusive.
        assertEquals(Arrays.asList(111, 115), byOccurrence.perform().getIndexList());

        NonTerminalFilterByLength byLength = new NonTerminalFilterByLength(dc);
        byLength.setParameter(6, 8);
        // Rules 112, 113 and 114 have lengths 6, 6 and 8.
        assertEquals(Arrays.asList(112, 113, 114), byLength.perform().getIndexList());
    }

    @Test
    void multiplesAndEqualOnlyWhenActive() {
        NonTerminalFilterByMultipliedTraces multiples = new NonTerminalFilterByMultipliedTraces(dc);
        multiples.setParameter(2, 3);
        // While inactive, the filter ignores its parameters and passes all rules.
        assertEquals(allRules, multiples.perform().getIndexList());
        multiples.setActive(true);
        assertEquals(Arrays.asList(101, 102, 104, 116), multiples.perform().getIndexList());

        NonTerminalFilterByEqualityOfOccurrencyInTraces equal = new NonTerminalFilterByEqualityOfOccurrencyInTraces(dc);
        equal.setActive(true);
        // Active, but before setEqualOccurrency is called, no rule passes.
        assertEquals(Arrays.asList(), equal.perform().getIndexList());
        equal.setEqualOccurrency();
        // The rules whose occurrence counts are the same in all three traces pass; rule 110, with
        // counts 2, 2, 1, does not.
        assertEquals(Arrays.asList(101, 104, 106, 111, 115), equal.perform().getIndexList());
        equal.setActive(false);
        // Switching the filter off passes everything again, even though setEqualOccurrency is
        // still set.
        assertEquals(allRules, equal.perform().getIndexList());
    }

    @Test
    void knowledgeStates() {
        // Sets one rule to full and one to part; all others keep their loaded state.
        dc.getNonTerminalDataStructureById(101).setKnowledgeStateForRule(KnowledgeState.full);
        dc.getNonTerminalDataStructureById(105).setKnowledgeStateForRule(KnowledgeState.part);
        NonTerminalFilterByKnowledgeOfRule byKnowledge = new NonTerminalFilterByKnowledgeOfRule(dc);
        assertEquals(allRules, byKnowledge.perform().getIndexList());
        // The results show the flag order is (not, part, full): (false, true, false) gives only
        // the part rule 105, (false, false, true) gives only the full rule 101, and (true, false,
        // false) gives 16 − 2 = 14 rules.
        byKnowledge.setParameter(false, true, false);
        assertEquals(Arrays.asList(105), byKnowledge.perform().getIndexList());
        byKnowledge.setParameter(false, false, true);
        assertEquals(Arrays.asList(101), byKnowledge.perform().getIndexList());
        byKnowledge.setParameter(true, false, false);
        assertEquals(14, byKnowledge.perform().getIndexList().size());
    }

    @Test
    void groupPassesWhatEveryMemberPassesInFirstMembersOrder() {
        TerminalFilterByCallsOfRule callsOfRule = new TerminalFilterByCallsOfRule(dc);
        callsOfRule.setParameter(113);
        TerminalFilterByOccurrence byOccurrence = new TerminalFilterByOccurrence(dc);
        byOccurrence.setParameter(25, 40);
        TerminalActionGroup group = new TerminalActionGroup();
        group.add(callsOfRule);
        group.add(byOccurrence);

        // The group keeps only the entries that every member passes, and it keeps them in the
        // order and repeats of the first member. Here, of rule 113's calls, only call 7 lies in
        // occurrence 25..40, and it is kept all three times.
        ActionResult result = group.perform();
        assertEquals(Arrays.asList(7, 7, 7), result.getIndexList());
        // The group keeps the ActionResult it returned, as the same object.
        assertSame(result, group.getResult());
    }
}
