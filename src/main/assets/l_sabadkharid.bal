{"views": [
  {"name": "pnl_hlv", "type": "Panel", "parent": "", "left": 0, "top": 0, "width": "100%", "height": "88%", "color": "#FFF5F5F5"},
  {"name": "pnl_sefaresh", "type": "Panel", "parent": "", "left": 0, "top": "88%", "width": "100%", "height": "12%", "color": "#FF1E88E5"},
  {"name": "lblsabtsefaresh", "type": "Label", "parent": "pnl_sefaresh", "left": 0, "top": 0, "width": "85%", "height": "100%", "text": "ثبت سفارش", "textSize": 16, "gravity": "center"},
  {"name": "label1", "type": "Label", "parent": "pnl_sefaresh", "left": "85%", "top": 0, "width": "15%", "height": "100%", "text": "سبد", "textSize": 14, "gravity": "center"}
]}
