/*
 * Predicate that CardBuilder asks whether a card may be added.
 */
package com.fenvilix.common.cardbuilder;

public interface CardFilter
{
    boolean matches(com.fenvilix.common.cardbuilder.card.Card card);
}
