/*
 * Describes one multiple-choice dialogue: a translation key for the question, one key per answer,
 * a handler given the answering server player and an integer choice, and whether Escape may close
 * it. Instances come from Builder, which checks the question and handler and falls back to yes/no
 * answers when none were added.
 */
package com.evravan.nightmarecraft.dialogue.choice;

import com.google.common.collect.Lists;

import java.util.List;
import java.util.function.BiConsumer;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.StringUtils;

public class DialogueChoice
{

	public static final String DEFAULT_YES_KEY = "gui.nightmarecraft.dialogue_choice_screen.yes";
	public static final String DEFAULT_NO_KEY = "gui.nightmarecraft.dialogue_choice_screen.no";

	public final String questionKey;
	public final String[] choiceKeys;
	public final BiConsumer<ServerPlayerEntity, Integer> handler;
	public final boolean shouldCloseOnESC;

	public DialogueChoice(String questionKey, String[] choiceKeys, BiConsumer<ServerPlayerEntity, Integer> handler, boolean shouldCloseOnESC)
	{
		this.questionKey = questionKey;
		this.choiceKeys = choiceKeys;
		this.handler = handler;
		this.shouldCloseOnESC = shouldCloseOnESC;
	}

	public static Builder builder()
	{
		return new Builder();
	}

	public static class Builder
	{
		private String questionKey;
		/**
		 * A LinkedList keeps insertion order, and toArray carries that order into the built
		 * choiceKeys.
		 */
		private final List<String> choiceKeys = Lists.newLinkedList();
		private BiConsumer<ServerPlayerEntity, Integer> handler;
		private boolean shouldCloseOnESC = false;

		public Builder setQuestionKey(String questionKey)
		{
			this.questionKey = questionKey;
			return this;
		}

		public Builder addChoiceKey(String choiceKey)
		{
			choiceKeys.add(choiceKey);
			return this;
		}

		public Builder setHandler(BiConsumer<ServerPlayerEntity, Integer> handler)
		{
			this.handler = handler;
			return this;
		}

		public Builder setShouldCloseOnESC(boolean value)
		{
			shouldCloseOnESC = value;
			return this;
		}

		public DialogueChoice build()
		{
			// A question key failing the StringUtils check aborts with IllegalStateException;
			// shouldCloseOnESC needs no check and stays false unless set.
			if (StringUtils.func_151246_b(questionKey))
			{
				throw new IllegalStateException("QuestionKey can't be null or empty");
			}
			if(handler == null)
			{
				throw new IllegalStateException("Handler can't be null");
			}
			// The defaults are appended to the builder's own list, so calling build again on this
			// builder treats them as added answers.
			if(choiceKeys.isEmpty())
			{
				choiceKeys.add(DEFAULT_YES_KEY);
				choiceKeys.add(DEFAULT_NO_KEY);
			}
			return new DialogueChoice(questionKey, choiceKeys.toArray(new String[0]), handler, shouldCloseOnESC);
		}

	}

}
