/*
 * Declares the two observable queries behind the writing rules screens; WordRepository forwards to
 * both.
 */
package app.database;

import kotlinx.coroutines.flow.Flow;

/**
 * Access to the writing rules: their distinct types, and the rules of one type.
 */
public interface RuleSource {
    Flow observeRuleTypes();

    Flow observeRulesOfType(String rule);
}
