{"views": [
  {"name": "pnltop", "type": "Panel", "parent": "", "left": 0, "top": 0, "width": "100%", "height": 56, "color": "#FF1E88E5"},
  {"name": "lbltitle", "type": "Label", "parent": "pnltop", "left": 0, "top": 0, "width": "100%", "height": 56, "text": "انتخاب شعبه", "textSize": 18, "textColor": "#FFFFFFFF", "gravity": "center"},
  {"name": "pnl_hlv", "type": "Panel", "parent": "", "left": 0, "top": 56, "width": "100%", "height": "90%", "color": "#FFFFFFFF"}
]}
