/*
 * Builds a two-column editor for anti-grief regions: a filterable list of region buttons on the
 * left, a column of property toggle buttons for the selected region on the right, a filter text
 * field, and create and remove buttons. func_231160_c_ rebuilds every widget from
 * AntiGriefSavedData and from the static selection and filter state. It runs again after a region
 * click and after each change to the filter text. Changes made here go out through the player as
 * "/nightmarecraft anti_grief" command strings, built from the filter text, the selected region
 * name and property names.
 */
package com.evravan.nightmarecraft.client.gui.screen;

import com.evravan.nightmarecraft.anti_grief_regions.AGRegion;
import com.evravan.nightmarecraft.anti_grief_regions.AntiGriefDisplayInfo;
import com.evravan.nightmarecraft.anti_grief_regions.AntiGriefSavedData;
import com.evravan.nightmarecraft.anti_grief_regions.Property;
import com.evravan.nightmarecraft.items.AntiGriefRegionWandItem;
import com.mojang.blaze3d.matrix.MatrixStack;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import net.minecraft.client.gui.widget.TextFieldWidget;
import net.minecraft.client.gui.widget.button.Button;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TranslationTextComponent;

import org.lwjgl.glfw.GLFW;

public class AntiGriefRegionScreen extends BaseScreen
{
	/**
	 * Static, like the two filter strings, so the selection and the filter survive each rebuild
	 * and carry over to later instances of this screen.
	 */
	static AGRegion selectedRegion = null;
	ButtonsListBox regionsBox;
	ButtonsListBox propertiesBox;
	final int buttonHeight = 20;
	TextFieldWidget filterTextField;
	static String oldFilterText = "";
	static String filterText = "";
	Button createButton;
	Button removeButton;
	/**
	 * Looked up once for the current player when the screen object is created; render reads this
	 * field to show the two chosen positions.
	 */
	AntiGriefDisplayInfo displayInfo = AntiGriefRegionWandItem.getOrCreateDisplayInfo(mc.field_71439_g.func_110124_au());

	public AntiGriefRegionScreen()
	{
		super(new TranslationTextComponent("gui.nightmarecraft.region.title"));
	}

	@Override
	public void func_231160_c_()
	{
		super.func_231160_c_();

		List<Button> regionButtons = new ArrayList<>();
		List<Button> propertyButtons = new ArrayList<>();
		Set<String> regionNames = AntiGriefSavedData.get(mc.field_71441_e).getRegionsByName().keySet();
		// All region buttons share one width: the widest name plus 8, never under 16. A widest
		// name 40 pixels wide gives 48.
		int regionButtonWidth = 16;
		int propertyButtonWidth = 16;

		for (AGRegion region : AntiGriefSavedData.get(mc.field_71441_e).getRegions())
		{
			regionButtonWidth = Math.max(regionButtonWidth, mc.field_71466_p.func_78256_a(region.name) + 8);
		}

		for (AGRegion region : AntiGriefSavedData.get(mc.field_71441_e).getRegions())
		{
			// Case-sensitive substring match; an empty filter keeps every region.
			if (filterText.length() > 0 && !region.name.contains(filterText))
			{
				continue;
			}

			regionButtons.add(new Button(0, 0, regionButtonWidth, buttonHeight, new StringTextComponent(region.name),
					(button) -> {
						// Looks the region up again by name, then rebuilds so the marked button
						// and the property colors follow the new selection.
						selectedRegion = AntiGriefSavedData.get(mc.field_71441_e).getRegion(region.name);
						func_231160_c_();
					}));
		}

		if (regionButtons.size() > 0)
		{
			// With no selection, or when the filter leaves exactly one match, the first listed
			// region becomes selected; otherwise an earlier selection stays, even if the filter
			// hides it.
			if (selectedRegion == null || regionButtons.size() == 1)
			{
				selectedRegion = AntiGriefSavedData.get(mc.field_71441_e).getRegion(regionButtons.get(0).func_230458_i_().getString());
			}
		}

		if (selectedRegion != null)
		{
			for (Button button : regionButtons)
			{
				if (button.func_230458_i_().getString().equals(selectedRegion.name))
				{
					// The selected region's button is greyed out the same way as the create button
					// below, which marks it in the list.
					button.field_230693_o_ = false;
					break;
				}
			}
		}

		for (Property property : Property.getAllProperties())
		{
			propertyButtonWidth = Math.max(propertyButtonWidth, mc.field_71466_p.func_78256_a(property.toString()) + 8);
		}

		for (Property property : Property.getAllProperties())
		{
			String propertyName = property.toString();
			Button propertyButton = new Button(0, 0, propertyButtonWidth, buttonHeight, new StringTextComponent(propertyName), (button) -> {
				// Flips the flag on the local region object, recolors the button green for true
				// and red for false, and sends the matching edit command with name, property and
				// value joined by single spaces.
				boolean newValue = !selectedRegion.getProperty(propertyName);
				selectedRegion.setProperty(propertyName, newValue);
				button.setFGColor(newValue ? 0x00FF00 : 0xFF0000);
				mc.field_71439_g.func_71165_d("/nightmarecraft anti_grief edit " + selectedRegion.name + " " + propertyName + " " + (newValue ? "true" : "false"));
			});

			if (selectedRegion != null)
			{
				// On each rebuild the colors come from the selected region's stored values.
				propertyButton.setFGColor(selectedRegion.getProperty(propertyButton.func_230458_i_().getString()) ? 0x00FF00 : 0xFF0000);
			}

			propertyButtons.add(propertyButton);
		}

		// Both boxes show at most 65% of the screen height in rows. With midY 120 that is 240 *
		// 0.65 / 20 = 7.8, truncated to 7 rows.
		int maxButtonsToDisplay = (int) (midY * 2 * 0.65 / buttonHeight);
		regionsBox = new ButtonsListBox(regionButtons).setMaxButtonsToDisplay(maxButtonsToDisplay);
		propertiesBox = new ButtonsListBox(propertyButtons).setMaxButtonsToDisplay(maxButtonsToDisplay);
		filterTextField = new TextFieldWidget(field_230712_o_, 0, 0, 128, buttonHeight, new TranslationTextComponent(""));
		// Refilled from the static filterText, so rebuilding the widgets keeps what was typed.
		filterTextField.func_146180_a(filterText);
		filterTextField.func_146195_b(true);
		// The predicate is false for any text containing a space. Together with func_231042_a_
		// turning typed spaces into underscores, this keeps a region name one word in the
		// space-separated commands.
		filterTextField.func_200675_a((string) -> !string.contains(" "));

		TranslationTextComponent createRegionTextComp = new TranslationTextComponent("gui.nightmarecraft.region.create_region");
		TranslationTextComponent removeRegionTextComp = new TranslationTextComponent("gui.nightmarecraft.region.remove_region");

		createButton = new Button(0, 0, field_230712_o_.func_238414_a_(createRegionTextComp) + 8, buttonHeight, createRegionTextComp,
				(button) -> {
					// Creates a region named by the current filter text.
					mc.field_71439_g.func_71165_d("/nightmarecraft anti_grief create " + filterText);
					mc.field_71462_r.func_231175_as__();
				});
		updateCreateButtonText();

		removeButton = new Button(0, 0, field_230712_o_.func_238414_a_(removeRegionTextComp) + 8, buttonHeight, removeRegionTextComp,
				(button) -> {
					// Sends remove for the selected region and clears the selection, so the next
					// rebuild picks a region afresh.
					mc.field_71439_g.func_71165_d("/nightmarecraft anti_grief remove " + selectedRegion.name);
					selectedRegion = null;
					mc.field_71462_r.func_231175_as__();
				});

		AntiGriefDisplayInfo displayInfo = AntiGriefRegionWandItem.getOrCreateDisplayInfo(mc.field_71439_g.func_110124_au());

		// grey out the create region button if the filter text is empty or already used as a region name, or if the positions are in different dimensions
		createButton.field_230693_o_ = filterText.length() > 0 && !regionNames.contains(filterText) && displayInfo.isSameDimension();
		// Remove is enabled only while a region is selected.
		removeButton.field_230693_o_ = selectedRegion != null;

		if (selectedRegion != null)
		{
			updateRemoveButtonText();
		}
	}

	@Override
	public boolean func_231177_au__()
	{
		return false;
	}


	@Override
	public void func_230430_a_(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks)
	{

		func_238468_a_(matrixStack, 0, 0, field_230708_k_, field_230709_l_, 0xc0101010, 0xd0101010);

		// regionsBox is assigned only in func_231160_c_. Until that has run there is nothing to
		// lay out, so only the background is drawn.
		if (regionsBox == null)
		{
			System.out.println("yamero?");
			return;
		}

		// The region box ends at the horizontal centre and the property box starts there; both are
		// centred vertically. For example, 7 rows (140 pixels) with midY 120 puts their tops at
		// 50.
		regionsBox.x = midX - regionsBox.width;
		regionsBox.y = midY - regionsBox.getHeight() / 2;
		propertiesBox.x = midX;
		propertiesBox.y = midY - propertiesBox.getHeight() / 2;

		regionsBox.render(matrixStack, mouseX, mouseY, partialTicks);

		// Drawn centred two button heights above the bottom edge: green with both positions when
		// they share a dimension, red with the different-dimension message otherwise.
		func_238471_a_(matrixStack, field_230712_o_, (displayInfo.isSameDimension() ?
				new TranslationTextComponent("gui.nightmarecraft.region.selected_positions", vector3dToString(displayInfo.getPos1()), vector3dToString(displayInfo.getPos2()))
				: new TranslationTextComponent("commands.nightmarecraft.region.different_dimension_positions"))
				.getString(), midX, midY * 2 - buttonHeight - buttonHeight, displayInfo.isSameDimension() ? 0x00FF00 : 0xFF0000);

		// With nothing selected the create button sits alone in the middle. Otherwise it moves
		// left of centre and the remove button takes the right half.
		if (selectedRegion == null)
		{
			createButton.field_230690_l_ = midX - createButton.func_230998_h_() / 2;
		}
		else
		{
			propertiesBox.render(matrixStack, mouseX, mouseY, partialTicks);

			// draw current region info above the properties box
			func_238471_a_(matrixStack, field_230712_o_, selectedRegion.name + " " + selectedRegion.dimResLoc + " X:" + selectedRegion.midX + " Z:" + selectedRegion.getMidZ(), midX, midY - propertiesBox.getHeight() / 2 - 16, selectedRegion.getColor());

			// draw remove button at the bottom, right of the create button
			createButton.field_230690_l_ = midX - createButton.func_230998_h_();
			removeButton.field_230691_m_ = midY * 2 - createButton.func_238483_d_() - 8;
			removeButton.field_230690_l_ = midX;
			removeButton.func_230430_a_(matrixStack, mouseX, mouseY, partialTicks);
		}

		// The filter field is centred at the top, 8 pixels down.
		filterTextField.field_230690_l_ = midX - filterTextField.func_230998_h_() / 2;
		filterTextField.field_230691_m_ = 8;
		filterTextField.func_230430_a_(matrixStack, mouseX, mouseY, partialTicks);

		createButton.field_230691_m_ = midY * 2 - createButton.func_238483_d_() - 8;
		createButton.func_230430_a_(matrixStack, mouseX, mouseY, partialTicks);
	}

	@Override
	public boolean func_231043_a_(double mouseX, double mouseY, double delta)
	{
		// The region box gets the scroll first; the property box sees it only when the pointer is
		// outside the region box.
		return regionsBox.mouseScrolled(mouseX, mouseY, delta) || propertiesBox.mouseScrolled(mouseX, mouseY, delta);
	}

	@Override
	public boolean func_231044_a_(double mouseX, double mouseY, int key)
	{
		// Clicks go to the two boxes, then create, then remove, stopping at the first one that
		// handles it.
		return regionsBox.mouseClicked(mouseX, mouseY, key) || propertiesBox.mouseClicked(mouseX, mouseY, key) || createButton.func_231044_a_(mouseX, mouseY, key) || removeButton.func_231044_a_(mouseX, mouseY, key);
	}

	@Override
	public boolean func_231046_a_(int keyCode, int scanCode, int modifiers)
	{
		// Enter fires the create button's action directly, when the button is enabled, instead of
		// going through the text field.
		if (keyCode == GLFW.GLFW_KEY_ENTER || keyCode == GLFW.GLFW_KEY_KP_ENTER)
		{
			if (createButton.field_230693_o_)
			{
				createButton.func_230930_b_();
			}
			// Enter is consumed even with create disabled, so it never reaches the text field or
			// the base class.
			return true;
		}
		filterTextField.func_231046_a_(keyCode, scanCode, modifiers);
		return super.func_231046_a_(keyCode, scanCode, modifiers);
	}

	@Override
	public boolean func_223281_a_(int keyCode, int scanCode, int modifiers)
	{
		// The filter field handles the key first, then its text becomes the shared filterText.
		filterTextField.func_223281_a_(keyCode, scanCode, modifiers);

		filterText = filterTextField.func_146179_b();

		// The lists are rebuilt only when the text differs from the last seen value. oldFilterText
		// is updated afterwards so the next key compares against it.
		if (!filterText.equals(oldFilterText))
		{
			func_231160_c_();
			updateCreateButtonText();

			oldFilterText = filterText;
		}

		return super.func_223281_a_(keyCode, scanCode, modifiers);
	}

	@Override
	public boolean func_231042_a_(char codePoint, int modifiers)
	{
		// Spaces typed here reach the field as underscores.
		codePoint = codePoint == ' ' ? '_' : codePoint;

		filterTextField.func_231042_a_(codePoint, modifiers);
		return super.func_231042_a_(codePoint, modifiers);
	}

	/**
	 * Puts the filter text into the create label and resizes the button to the new text width plus
	 * 8.
	 */
	private void updateCreateButtonText()
	{
		createButton.func_238482_a_(new TranslationTextComponent("gui.nightmarecraft.region.create_region", filterText));
		createButton.func_230991_b_(field_230712_o_.func_238414_a_(createButton.func_230458_i_()) + 8);
	}

	/**
	 * Does the same for remove with the selected region name, or an empty name when nothing is
	 * selected.
	 */
	private void updateRemoveButtonText()
	{
		removeButton.func_238482_a_(new TranslationTextComponent("gui.nightmarecraft.region.remove_region", selectedRegion == null ? "" : selectedRegion.name));
		removeButton.func_230991_b_(field_230712_o_.func_238414_a_(removeButton.func_230458_i_()) + 8);
	}

	/**
	 * Returns a String in the format "X: " + vector.x + "Y: " + vector.y + " | Z:" + vector.z; or "N/A" if the given vector is null
	 */
	public static String vector3dToString(Vector3d vector)
	{
		return vector == null ? "N/A" : "X: " + vector.func_82615_a() + "Y: " + vector.func_82617_b() + " | Z:" + vector.func_82616_c();
	}
}
